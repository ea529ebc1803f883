/*
 * Shows the detail of one simulated scenario: an LCCDetalleSimuladoPanel fills the center and a
 * Close button sits at the bottom right. As an LCCWindow it exposes an id that is set from
 * outside, a title built from the scenario's name, and a close that hands the panel to
 * LCCWindowManager.
 */
package cl.cgs.lcc.gui.detalle.simulado;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.detalle.simulado.panel.LCCDetalleSimuladoPanel;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class LCCDetalleSimuladoFrame extends javax.swing.JPanel
        implements LCCWindow
{

    /**
     * Null until setId is called.
     */
    private String idKey;
    /**
     * Typed as LCCScenarioIndicator, to which the LCCSimulatedScenario argument is assigned; here
     * only its name is read, for the title.
     */
    private final LCCScenarioIndicator indicator;
    private final LCCDetalleSimuladoPanel detallePanel;

    public LCCDetalleSimuladoFrame(LCCSimulatedScenario indicator)
    {
        initComponents();
        this.indicator = indicator;
        // Created after initComponents, because centerPanel must already exist to receive it.
        detallePanel = new LCCDetalleSimuladoPanel(indicator);
        centerPanel.add(detallePanel);
    }

    @SuppressWarnings("static-access")
    private void initComponents()
    {

        centerPanel = new JPanel();
        bottomPanel = new JPanel();
        closeButton = new JButton();

        setLayout(new BorderLayout());

        centerPanel.setLayout(new BorderLayout());
        // centerPanel uses BorderLayout, so the detail panel, added without a constraint, goes to
        // its center.
        this.add(centerPanel, BorderLayout.CENTER);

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
    private javax.swing.JPanel centerPanel;
    private javax.swing.JButton closeButton;

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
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
        return Keys.Detalle + ": " + indicator.getName();
    }

    @Override
    public void onShow()
    {
    }

    @Override
    public void close()
    {
        // The window manager receives this panel in order to remove it; the Close button also
        // leads here.
        LCCWindowManager.closeWindow(this);
    }

    @Override
    public boolean isScenario()
    {
        return false;
    }
}
