/*
 * Builds a detail view for one scenario indicator: a panel with two tabs and a Close button. The
 * first tab holds a MainSystemPanel. The second holds a MainEquipmentReportPanel built from the
 * indicator's parameters and the chain from LCCWindowManager. Both panels receive this object and
 * false. As an LCCWindow the panel gives an id and a title and hands itself to the window manager
 * to close. The LCCOptionsControler callbacks have empty bodies.
 */
package cl.cgs.lcc.gui.detalle.manual;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.main.equipment.MainEquipmentReportPanel;
import cl.cgs.lcc.gui.main.options.LCCOptionsControler;
import cl.cgs.lcc.gui.main.system.MainSystemPanel;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class LCCDetalleManualFrame extends javax.swing.JPanel
        implements LCCWindow, LCCOptionsControler
{

    /**
     * Stays null until setId is called.
     */
    private String idKey;
    private final LCCScenarioIndicator indicator;

    public LCCDetalleManualFrame(LCCScenarioIndicator indicator)
    {
        // Must run first, because it creates the tab panels that the next lines add content to;
        // before it those fields are still null.
        initComponents();
        this.indicator = indicator;
        datosPlantaPanel.add(new MainSystemPanel(this, indicator, false));
        datosEquiposPanel.add(new MainEquipmentReportPanel(LCCWindowManager.getChain(), this, indicator.getParameters(), false));
    }

    @SuppressWarnings("static-access")
    private void initComponents()
    {

        jTabbedPane1 = new JTabbedPane();
        datosPlantaPanel = new JPanel();
        datosEquiposPanel = new JPanel();
        bottomPanel = new JPanel();
        closeButton = new JButton();

        // BorderLayout puts the tabs in the center and the button row in the south.
        setLayout(new BorderLayout());

        datosPlantaPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab(Keys.get("Datos_Planta"), datosPlantaPanel);

        datosEquiposPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab(Keys.get("Datos_Equipos"), datosEquiposPanel);

        add(jTabbedPane1, BorderLayout.CENTER);

        // Right alignment keeps the Close button at the right edge of the bottom row.
        bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        closeButton.setText(Keys.Cerrar);
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                closeButtonActionPerformed(evt);
            }
        });
        bottomPanel.add(closeButton);

        this.add(bottomPanel, BorderLayout.SOUTH);
    }

    private javax.swing.JPanel bottomPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel datosEquiposPanel;
    private javax.swing.JPanel datosPlantaPanel;
    private javax.swing.JTabbedPane jTabbedPane1;

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Closing is left to LCCWindowManager.closeWindow, which receives this panel.
        this.close();
    }

    @Override
    public void setId(String id)
    {
        this.idKey = id;
    }

    @Override
    public String getId()
    {
        return this.idKey;
    }

    @Override
    public String getWindowsName()
    {
        // The title is Keys.Detalle, a colon and a space, then the indicator's name.
        return Keys.Detalle + ": " + indicator.getName();
    }

    @Override
    public void onShow()
    {
    }

    @Override
    public void close()
    {
        LCCWindowManager.closeWindow(this);
    }

    @Override
    public boolean isScenario()
    {
        return false;
    }

    //<editor-fold defaultstate="collapsed" desc="LCCOptionsControler methods.">
    @Override
    public void onClose()
    {
    }

    @Override
    public void propagate()
    {
    }

    @Override
    public void onSave()
    {
    }

    //</editor-fold>
}
