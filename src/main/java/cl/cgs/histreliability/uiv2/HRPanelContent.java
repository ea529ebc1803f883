/*
 * Hosts the main HRPanel in a card container and, when the context version is 1, adds an
 * HRPanelCompare as a second card. For version 1, each of the two panels gets its own menu bar
 * with a Vista menu whose two items switch between the cards. For any version other than 0 or 1,
 * no card is created and panelMain stays null.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.uiv2.compare.HRPanelCompare;
import cl.cgs.rmes.utilities.Keys;

import java.awt.CardLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * This panel holds the main card and, when context.getVersion() is 1,
 * also the compare card, selectable from a view menu
 */
public class HRPanelContent extends JPanel {
    /**
     * Card names used both when adding the panels and in the menu actions that show them.
     */
    private final static String CARD_MAIN = "card.main";
    private final static String CARD_COMPARE = "card.compare";
    
    private final Window window;
    private final HRContext context;
    private HRPanel panelMain;
    private HRPanelCompare panelCompare;
    
    public HRPanelContent(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    /**
     * Set in initValues and read by the menu actions at click time, so the actions drive the
     * layout installed on panelContent.
     */
    private CardLayout cardLayout;
    private void initValues() {
        cardLayout = new CardLayout();
        
        // Replaces the CardLayout set in initComponents, so cardLayout is the manager actually in
        // use; CardLayout.show only works on the container that uses that very instance.
        panelContent.setLayout(cardLayout);
        if (context.getVersion() == 0) {
            // Passing version 0 makes HRPanel hide its menu host.
            panelMain = new HRPanel(this.window, this.context, context.getVersion());
            panelContent.add(panelMain, CARD_MAIN);
        } else if (context.getVersion() == 1) {
            panelMain = new HRPanel(this.window, this.context, context.getVersion());
            // A Swing component has only one parent, so each panel gets its own bar from a fresh
            // createViewBar call.
            JMenuBar menuBar = createViewBar();
            panelMain.getPanelMenu().add(menuBar);
            
            panelContent.add(panelMain, CARD_MAIN);
            panelCompare = new HRPanelCompare(this.window, this.context);
            panelCompare.getPanelMenu().add(createViewBar());
            panelContent.add(panelCompare, CARD_COMPARE);
        }
    }
    
    private JMenuBar createViewBar() {
        // Built with anonymous subclasses whose initializer blocks add the Vista menu and its two
        // items; "Name" is the key of Action.NAME, so it sets each item's text.
        JMenuBar bar = new JMenuBar() {
            {
                add(new JMenu(Keys.get("Vista")) {
                    {
                        add(new JMenuItem(new AbstractAction() {
                            {
                                putValue("Name", Keys.get("Principal"));
                            }
                            
                            public void actionPerformed(ActionEvent e) {
                                cardLayout.show(panelContent, CARD_MAIN);
                            }
                        }));
                        
                        add(new JMenuItem(new AbstractAction() {
                            {
                                putValue("Name", Keys.get("Comparativa"));
                            }
                            
                            public void actionPerformed(ActionEvent e) {
                                cardLayout.show(panelContent, CARD_COMPARE);
                            }
                        }));
                    }
                });
            }
        };
        
        return bar;
    }
    
    public void setSuite() {
        panelMain.setSuite();
        // panelCompare exists only in version 1, hence the null check.
        if (panelCompare != null)
            panelCompare.setSuite();
    }
    
    public HRPanel getPanelMain() {
        return panelMain;
    }
    
    public HRPanelCompare getPanelCompare() {
        return panelCompare;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelContent;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        panelContent = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));

        panelContent.setLayout(new java.awt.CardLayout());
        add(panelContent);

    }//GEN-END:initComponents
    
    
    
    
}
