/*
 * Declares getters for the app's shared services: payment client, images, tokens, QR rendering,
 * encryption, payment preferences and page scale. Callers reach them through this one interface
 * without knowing the implementation.
 */
package app.di;

import app.storage.PaymentPreferences;
import app.ui.widget.PageScaleHolder;
import payment.PaymentClient;
import qrcode.QrCodeRenderer;
import vn.wellaren.core.service.EncryptionService;
import vn.wellaren.core.service.ImageService;
import vn.wellaren.paymentsdk.data.model.TokenManager;

public interface ServiceLocator {
    PaymentClient getPaymentClient();
    ImageService getImageService();
    TokenManager getTokenManager();
    
    QrCodeRenderer getQrCodeRenderer();
    EncryptionService getEncryptionService();
    PaymentPreferences getPaymentPreferences();
    PageScaleHolder getPageScaleHolder();
}
