/*
 * Builds a scrolled Swing panel that shows one distribution editor each for the usage, price and
 * law containers of an LCCDataContainer, stacked top to bottom. The constructor runs
 * initComponents before initValues because initValues adds to the panel field, which is null until
 * initComponents creates it. setLccData swaps in another container, clears the inner panel and
 * rebuilds the three editors the same way.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.pos.ide.main.POSDistContainerPanel;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * <b>LCCSimpleSimulationPanel</b>.
 */

public class LCCSimpleSimulationPanel extends JPanel {

    private LCCDataContainer data;
    private JPanel panel;
    private JScrollPane scroll;

    /** Creates new form LCCSimpleSimulationPanel */
    public LCCSimpleSimulationPanel(LCCDataContainer data) {
        this.data = data;
        initComponents();
        
        initValues();
    }
    
    private void initValues() {
        POSDistContainer usage      = data.usageCont;
        POSDistContainer price      = data.priceCont;
        POSDistContainer law        = data.lawCont;
        // A single 600 by 180 size is given to all three editors, so each row asks for the same
        // width and height in the vertical BoxLayout.
        Dimension dimension         = new Dimension(600, 180);
        
        POSDistContainerPanel usagePanel    = new POSDistContainerPanel("Utilizacion [horas]", usage, 0);
        POSDistContainerPanel pricePanel    = new POSDistContainerPanel("Precio de Venta del Producto [$]", price, 0);
        POSDistContainerPanel lawPanel      = new POSDistContainerPanel("Ley del Mineral[%]", law, 0);

        usagePanel.setPreferredSize(dimension);
        pricePanel.setPreferredSize(dimension);
        lawPanel.setPreferredSize(dimension);

        usagePanel.setBorder(new TitledBorder("Utilizacion"));
        pricePanel.setBorder(new TitledBorder("Precio"));
        lawPanel.setBorder(new TitledBorder("Ley"));

        // The add order fixes the top-to-bottom order in the Y_AXIS layout: usage first, then
        // price, then law.
        this.panel.add(usagePanel);
        this.panel.add(pricePanel);
        this.panel.add(lawPanel);
    }

    void setLccData(LCCDataContainer data) {
        this.data = data;
        // The old editors must be removed first, or initValues would append three new ones below
        // them.
        panel.removeAll();
        initValues();
        // updateUI resets the panel's UI delegate, which also revalidates and repaints it so the
        // rebuilt children appear.
        panel.updateUI();
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        panel = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panel.setLayout(new javax.swing.BoxLayout(panel, javax.swing.BoxLayout.Y_AXIS));
        // The inner panel is the viewport view, so rows that do not fit the visible height scroll
        // instead of shrinking.
        scroll.setViewportView(panel);

        add(scroll);

    }// </editor-fold>//GEN-END:initComponents

}
