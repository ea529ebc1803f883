/*
 * Hosts a StockpilePanel, built from a StockPileContext over the given chain, in an
 * application-modal window. The constructor lays out and packs the empty window first, then adds
 * the panel with its close button enabled. Callers then use showMe to size, center and display the
 * dialog.
 */
package cl.cgs.stockpile.gui;

import cl.cgs.rmes.calculators.stockpile.StockPileContext;
import cl.cgs.rmes.calculators.stockpile.StockpilePanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

public class StockpileDialog extends JDialog {

    public StockpileDialog(Window parent, Chain chain) {
        super(parent, "Stockpile", Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();

        StockpilePanel sp = new StockpilePanel(this, new StockPileContext(chain));
        sp.enableCloseButton();
        this.add(sp);

    }

    /**
     * The fixed compatibility size overrides the size from pack. A null relative location centres
     * the dialog on screen, and setVisible blocks until this modal dialog closes.
     */
    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));
        pack();
    }
}
