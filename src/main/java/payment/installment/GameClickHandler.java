package payment.installment;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;

/**
 * Receives the game of a tapped row in the Hue/Da Nang games list.
 */
public interface GameClickHandler {
    void onGameClick(OneGame game);
}
