/*
 * Single RxJava Consumer class that handles the view model's stream events, with the selector
 * fixed at construction choosing the role: flag setters, error forwarders to handleError, and
 * parsers for three kinds of server response. The parsers share one pattern: a null response posts
 * a connection-error string resource to messageEvent, an unsuccessful one posts the server's
 * message, and a successful one pushes data into a LiveData. The team-ranking parser also
 * recomputes the user's team completion percentage from viewModel.targets before it publishes the
 * ranking list.
 */
package melvero;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.MelveRoRanking;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.ChallengePersonalRanking;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.response.GroupCheckCompleteResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.NormalRankView;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ViewModelConsumer implements Consumer {
    /**
     * Selectors 0 and every value above 13 set completeFlagLiveData; 2, 4, 7, 10, 11 and 13
     * forward a Throwable; 5, 8 and 12 set loading; 1, 3, 6 and 9 parse responses.
     */
    public final int selector;
    public final DetailMelveRoViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                this.viewModel.completeFlagLiveData.setValue(Boolean.TRUE);
                break;
            case 1: {
                BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) obj;
                DetailMelveRoViewModel viewModel = this.viewModel;
                SingleLiveEvent errorEvent = viewModel.messageEvent;
                if (response == null) {
                    // A null response is reported with the connection-error string resource,
                    // because there is no server message to show.
                    errorEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess()) {
                    // A null data wrapper, a null array or an empty array publishes nothing, so
                    // memberListLiveData keeps its previous list instead of being cleared.
                    if (response.getData() != null && response.getData().getDataArray() != null
                            && response.getData().getDataArray().size() > 0) {
                        viewModel.memberListLiveData.setValue(response.getData().getDataArray());
                    }
                } else {
                    errorEvent.setValue(response.getMessage());
                }
                break;
            }
            // Error branches cast the emitted value to Throwable and hand it to handleError.
            case 2:
                this.viewModel.handleError((Throwable) obj);
                break;
            case 3: {
                BaseObjectLifeStyleModel response = (BaseObjectLifeStyleModel) obj;
                DetailMelveRoViewModel viewModel = this.viewModel;
                SingleLiveEvent errorEvent = viewModel.messageEvent;
                if (response == null) {
                    errorEvent.setValue(R.string.error_connect_server);
                } else {
                    if (response.isSuccess()) {
                        try {
                            // The data is cast to GroupCheckCompleteResponse; a failed cast or any
                            // exception from updateCompletedTargets is swallowed, so the reload
                            // below still runs.
                            viewModel.updateCompletedTargets((GroupCheckCompleteResponse) response.getData());
                        } catch (Exception e) {
                            // failures while applying the response are ignored
                        }
                    } else {
                        errorEvent.setValue(response.getMessage());
                    }
                    // Runs after both a successful and a rejected check, so the challenge is
                    // reloaded from the server either way; this requires challengeLiveData to hold
                    // a value.
                    viewModel.loadChallenge(viewModel.challengeLiveData.getValue().getId());
                }
                break;
            }
            case 4:
                this.viewModel.handleError((Throwable) obj);
                break;
            case 5:
                // Loading branches set loading to true, which ViewModelAction later clears.
                this.viewModel.loading.setValue(Boolean.TRUE);
                break;
            case 6: {
                BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) obj;
                DetailMelveRoViewModel viewModel = this.viewModel;
                SingleLiveEvent errorEvent = viewModel.messageEvent;
                if (response == null) {
                    errorEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess()) {
                    // Unlike the member list, an empty array still publishes an empty list here.
                    if (response.getData() != null && response.getData().getDataArray() != null) {
                        ArrayList list = new ArrayList<>();
                        // Ranks follow the server's order starting at 1, so the third entry gets
                        // rank 3; no sorting or tie handling is applied.
                        int rank = 1;
                        for (ChallengePersonalRanking ranking : (ArrayList<ChallengePersonalRanking>) response.getData()
                                .getDataArray()) {
                            // Each personal row holds the rank, the total as an int, and the
                            // user's full name and avatar.
                            list.add(new NormalRankView(rank, ranking.getTotal().intValue(),
                                    ranking.getUser().getFullName(), ranking.getUser().getAvatar()));
                            rank++;
                        }
                        // The personal ranking list is published on loadingLiveData.
                        viewModel.loadingLiveData.setValue(list);
                    }
                } else {
                    errorEvent.setValue(response.getMessage());
                }
                break;
            }
            case 7:
                this.viewModel.handleError((Throwable) obj);
                break;
            case 8:
                this.viewModel.loading.setValue(Boolean.TRUE);
                break;
            case 9: {
                BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) obj;
                DetailMelveRoViewModel viewModel = this.viewModel;
                SingleLiveEvent errorEvent = viewModel.messageEvent;
                if (response == null) {
                    errorEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getDataArray() != null) {
                        ArrayList list = new ArrayList<>();
                        int rank = 1;
                        for (MelveRoRanking ranking : (ArrayList<MelveRoRanking>) response.getData()
                                .getDataArray()) {
                            // Any exception from missing team, registration or count data skips
                            // only the percentage update; the ranking row below is still added.
                            try {
                                // the user's own team updates the completion percentage of the targets
                                if (ranking.getTeamId().intValue() == (viewModel.challengeLiveData.getValue())
                                        .getRegistrationInformation().getTeam().getId()
                                        && viewModel.targetPoint <= ranking.getTotal().intValue()) {
                                    // Only the entry whose team id matches the user's registered
                                    // team and whose total is at least targetPoint is scored.
                                    // counted tallies scorable items, and reached tallies those
                                    // whose count is at least minPoint.
                                    int counted = 0;
                                    int reached = 0;
                                    for (int targetIndex = 0; targetIndex < viewModel.targets.size(); targetIndex++) {
                                        ChallengeTarget target = viewModel.targets.get(targetIndex);
                                        // A target that has both its own count and minPoint is
                                        // scored directly; otherwise each of its children is
                                        // scored instead.
                                        if (target.getCount() != null && target.getMinPoint() != null) {
                                            if (target.getCount().intValue() >= target.getMinPoint().intValue()) {
                                                reached++;
                                            }
                                            counted++;
                                        } else {
                                            // A child lacking count or minPoint is neither counted
                                            // nor reached.
                                            for (int childIndex = 0; childIndex < target.getTargetChildren().size(); childIndex++) {
                                                if ((target.getTargetChildren().get(childIndex))
                                                        .getCount() != null
                                                        && (target.getTargetChildren().get(childIndex))
                                                        .getMinPoint() != null) {
                                                    if ((target.getTargetChildren().get(childIndex))
                                                            .getCount().intValue()
                                                            >= (target.getTargetChildren().get(childIndex))
                                                            .getMinPoint().intValue()) {
                                                        reached++;
                                                    }
                                                    counted++;
                                                }
                                            }
                                        }
                                    }
                                    // With no scorable item, progressLiveData keeps its previous
                                    // value.
                                    if (counted > 0) {
                                        // Example: 3 scored items with 2 reached give (int)(2 *
                                        // 100.0 / 3) = 66, with the fraction truncated.
                                        viewModel.progressLiveData.setValue((int) (reached * 100.0F / counted));
                                    }
                                }
                            } catch (Exception e) {
                                // incomplete team data leaves the percentage unchanged
                            }
                            // Team rows show the team's name and image; rank increases for every
                            // entry, whether or not the progress block ran or threw.
                            list.add(new NormalRankView(rank, ranking.getTotal().intValue(),
                                    ranking.getTeam().getName(), ranking.getTeam().getImage()));
                            rank++;
                        }
                        viewModel.rankingLiveData.setValue(list);
                    }
                } else {
                    errorEvent.setValue(response.getMessage());
                }
                break;
            }
            case 10:
                this.viewModel.handleError((Throwable) obj);
                break;
            case 11:
                this.viewModel.handleError((Throwable) obj);
                break;
            case 12:
                this.viewModel.loading.setValue(Boolean.TRUE);
                break;
            case 13:
                this.viewModel.handleError((Throwable) obj);
                break;
            default:
                this.viewModel.completeFlagLiveData.setValue(Boolean.TRUE);
                break;
        }
    }

    public ViewModelConsumer(DetailMelveRoViewModel detailMelveRoViewModel, int i) {
        this.selector = i;
        this.viewModel = detailMelveRoViewModel;
    }
}
