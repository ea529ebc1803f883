/*
 * Modal dialog that edits one integer setting on the label generator of a chart's second category
 * renderer and then refreshes the chart. The constructor fetches that generator, seeds a spinner
 * limited to 1 to 20 from its getModule value, and localizes the labels; showMe sizes, centers and
 * shows the dialog. Pressing the button writes the spinner value back through setModule, fires a
 * chart change so listening panels redraw, and disposes the dialog; closing the window without
 * pressing it changes nothing.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartLineRenderer;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.jfree.chart.JFreeChart;

@SuppressWarnings("serial")
public class RmesChartPanelLineRenderOptionsDialog extends javax.swing.JDialog
{

    private JFreeChart chart;
    ParetoSystemicChartLineRenderer renderer;

    /**
     * Creates new form RmesChartPanelLineRenderOptionsDialog
     */
    public RmesChartPanelLineRenderOptionsDialog(Window owner, JFreeChart chart)
    {
        super(owner, Keys.get("Etiquetas"), ModalityType.APPLICATION_MODAL);
        initComponents();
        this.chart = chart;
        // Takes renderer index 1 of the category plot; its base item label generator must be a
        // ParetoSystemicChartLineRenderer, or the cast throws ClassCastException.
        renderer = (ParetoSystemicChartLineRenderer) this.chart.getCategoryPlot().getRenderer(1).getBaseItemLabelGenerator();
        int startValue = renderer.getModule();
        // SpinnerNumberModel throws IllegalArgumentException if the starting value lies outside 1
        // to 20.
        spinnerCounter.setModel(new SpinnerNumberModel(startValue, 1, 20, 1));

        // i18n
        i18n();
    }

    private void i18n()
    {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        lblCounter.setText(Keys.get("Mostrar_cada"));
        lblCounter2.setText(Keys.get("Columnas"));
        btnAceptar.setText(Keys.get("Aceptar"));
    }

    public void showMe()
    {
        // Because the dialog is APPLICATION_MODAL, setVisible(true) blocks until it is disposed; a
        // null relative component centers it on the screen.
        this.setSize(400, 150);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents()
    {
        panelMain = new JPanel();
        lblCounter = new JLabel();
        spinnerCounter = new JSpinner();
        lblCounter2 = new JLabel();
        panelButton = new JPanel();
        btnAceptar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Placeholder texts, replaced with localized ones by i18n after initComponents runs.
        lblCounter.setText("jLabel1");
        panelMain.add(lblCounter);
        panelMain.add(spinnerCounter);

        lblCounter2.setText("jLabel1");
        panelMain.add(lblCounter2);

        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        panelButton.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        btnAceptar.setText("jButton1");
        btnAceptar.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnAceptarActionPerformed(evt);
            }
        });

        panelButton.add(btnAceptar);

        getContentPane().add(panelButton, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>                        

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_btnAceptarActionPerformed
        // The spinner model holds Integers, so the cast matches its values.
        renderer.setModule((Integer) spinnerCounter.getValue());
        this.chart.fireChartChanged();
        this.dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed
    // Variables declaration - do not modify                     
    private JButton btnAceptar;
    private JLabel lblCounter;
    private JLabel lblCounter2;
    private JPanel panelButton;
    private JPanel panelMain;
    private JSpinner spinnerCounter;
    // End of variables declaration                   
}
