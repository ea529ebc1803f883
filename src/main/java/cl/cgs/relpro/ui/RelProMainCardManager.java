/*
 * Registers panels in a CardLayout container under string names and switches between them,
 * refreshing each card's form right before it becomes visible. Each card is kept twice: in the
 * Swing container for layout and in a name map for the refresh call.
 */
package cl.cgs.relpro.ui;

import java.awt.CardLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/** Clase creada con el proposito de administrar los cards del panel Main
 * 
 */
public class RelProMainCardManager {

    public static final String CARD_CALCULATE = "CARD_CALCULATE";
    public static final String CARD_REPORT = "CARD_REPORT";

    private final JPanel cardContainer;
    private Map<String, RelProMainCard> cards;

    public RelProMainCardManager(JPanel cardContainer) {
        this.cardContainer = cardContainer;
        cards = new HashMap<>();
    }

    public void addCard(String name, JPanel card) {
        cardContainer.add(card, name);
        // The panel must implement RelProMainCard, or this cast throws ClassCastException.
        cards.put(name, (RelProMainCard) card);
    }

    public void showCard(String cardname) {
        CardLayout layout = (CardLayout) cardContainer.getLayout();
        cards.get(cardname).updateForm();
        layout.show(cardContainer, cardname);
    }
}
