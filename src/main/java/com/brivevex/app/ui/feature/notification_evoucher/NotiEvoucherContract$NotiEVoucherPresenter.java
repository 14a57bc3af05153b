/*
 * Empty presenter contract; the fragment casts its presenter field to NoticeEVoucherPresenter to
 * use it.
 */
package com.brivevex.app.ui.feature.notification_evoucher;

interface NotiEvoucherContract$NotiEVoucherPresenter {
}
