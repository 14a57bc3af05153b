/*
 * Subclasses the AndroidX FileProvider without changes and adds no behaviour of its own.
 */
package com.brivevex.app.ui.feature.tabmore;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
