package app.di;

import analytics.AnalyticsService;
import network.NetworkService;
import scheduler.SchedulerService;
import storage.StorageService;
import vn.wellaren.core.service.EncryptionService;
import vn.wellaren.core.service.ImageService;
import vn.wellaren.paymentsdk.data.model.TokenManager;

/**
 * Callers reach every shared service through these getters, so replacing an implementation changes
 * all callers in one place.
 */
public interface ServiceLocator {
    NetworkService getNetworkService();
    ImageService getImageService();
    TokenManager getTokenManager();
    
    SchedulerService getSchedulerService();
    EncryptionService getEncryptionService();
    AnalyticsService getAnalyticsService();
    StorageService getStorageService();
}
