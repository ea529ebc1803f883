/*
 * Summary window: a panel holding the simulated-results summary, registered with the window
 * manager as a non-scenario window. Each time the manager shows it, onShow fires a data-changed
 * event on the summary's table model so the table redraws from current data. close hands removal
 * and the menu rebuild to the manager.
 */
package cl.cgs.lcc.gui.resumen;

import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.resumen.panel.LCCResumenSimuladoPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class LCCResumenFrame extends JPanel implements LCCWindow
{
    private final LCCResumenSimuladoPanel resumenPanel;
    /**
     * Set by the manager in addWindow and null until then.
     */
    private String idKey;
    
    public LCCResumenFrame() 
    {
        initComponents();
        // The summary panel is given this window as its owner.
        resumenPanel=new LCCResumenSimuladoPanel(this);
        add(resumenPanel);
    }
    
    private void initComponents() 
    {
        setLayout(new BorderLayout());
    }

    @Override
    public  String getWindowsName()
    {
        return Keys.Resumen;
    }

    @Override
    public void setId(String id) {
        this.idKey=id;
    }

    @Override
    public String getId() {
        return idKey;
    }

    @Override
    public void onShow() {
        resumenPanel.getModel().fireTableDataChanged();
    }

    @Override
    public void close() {
        LCCWindowManager.closeWindow(this);
    }

    @Override
    public boolean isScenario() {
        return false;
    }
}
