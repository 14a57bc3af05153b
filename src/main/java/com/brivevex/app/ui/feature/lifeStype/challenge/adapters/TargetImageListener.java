/*
 * Callbacks that TargetChallengeAdapter raises for image and child-target actions, each carrying
 * row positions. They add to the ChallengeImagesListener callbacks this interface extends.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

public interface TargetImageListener extends ChallengeImagesListener {

    void onImageSelected(int targetItemOrder, int imageItemClicked);

    void onImageReplaced(int targetItemOrder, int imageItemClicked, int myOrder);

    void onChildImageClicked(int targetOrder, int imageItemClicked);

    void onUploadButtonClicked(int i);

    void onImageChecked(int targetItemOrder, int i);

    void onImageRemoved(int imageItemClicked);
}
