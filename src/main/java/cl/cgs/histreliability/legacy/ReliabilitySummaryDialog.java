/*
 * Shows the comparative reliability chart for a list of subsystems, built by
 * ReliabilitySummaryPanel, above a Close button. The constructor lays out the components, adds the
 * chart, packs, centres and shows the dialog. DEFAULT_MODALITY_TYPE is application modal, so
 * constructing the dialog blocks until it is hidden. The Close button only hides the dialog, while
 * closing the window hides and disposes it.
 */
package cl.cgs.histreliability.legacy;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ReliabilitySummaryDialog extends JDialog {

    private JButton buttonClose;
    private JPanel chartPanel;
    private JPanel panelButtons;

    public ReliabilitySummaryDialog(Window parent, PCalculator pc,
                                    List<Subsystem> ssList) {
        // The title is looked up from resources by key rather than taken from Keys.
        super(parent, Utilities.getString("Grafico_comparativo_de_Confiabilidad"),
              JDialog.DEFAULT_MODALITY_TYPE);
        initComponents();
        initI18NResources();
        ReliabilitySummaryPanel panel = new ReliabilitySummaryPanel(this, pc, ssList);
        chartPanel.add(panel, "Center");
        // pack runs after the chart has been added, so the dialog is sized to the chart and not to
        // the bounds set in initComponents.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
    }

    private void initComponents() {
        this.chartPanel = new JPanel();
        this.panelButtons = new JPanel();
        this.buttonClose = new JButton();

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });
        // 2 is BoxLayout.LINE_AXIS. The "Center" constraint used when adding to this panel has no
        // effect under BoxLayout.
        this.chartPanel.setLayout(new BoxLayout(this.chartPanel, BoxLayout.LINE_AXIS));

        getContentPane().add(this.chartPanel, "Center");

        this.panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        this.buttonClose.setText("<Cerrar>");
        // Setting all three sizes pins the button at 100x26, since FlowLayout uses the preferred
        // size.
        this.buttonClose.setMaximumSize(new Dimension(100, 26));
        this.buttonClose.setMinimumSize(new Dimension(100, 26));
        this.buttonClose.setPreferredSize(new Dimension(100, 26));
        this.buttonClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        this.panelButtons.add(this.buttonClose);

        getContentPane().add(this.panelButtons, "South");

        // Centres a 408x427 window on screen; on a 1920x1080 screen that gives x = (1920-408)/2 =
        // 756 and y = (1080-427)/2 = 326 after integer division. The constructor's pack and
        // setLocationRelativeTo later replace these bounds.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 408) / 2, (screenSize.height - 427) / 2,
                  408, 427);
    }

    /**
     * Hides without disposing, so the same dialog can be shown again with setVisible(true).
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
}
