/*
 * A modal dialog holding one checkbox for the production option of the performance indicators. The
 * constructor loads the checkbox from the configuration. OK writes it back and closes, while
 * Cancel and the close box close without writing, so the configuration changes only through OK.
 */
package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.properties.ConfigurationMetricProduction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Production options of the performance indicators: whether an indicator that cannot be
 * computed (no production data) counts as 1 (100%). Written to the given configuration on OK.
 */
public class PerformanceKpisConfigureDialog extends JDialog {

    private final ConfigurationMetricProduction production;
    private final JCheckBox checkOneIfUndefined = new JCheckBox(Keys.get("Considerar_1_si_el_indicador_no_esta_definido"));

    public PerformanceKpisConfigureDialog(Window window, ConfigurationMetricProduction production) {
        // The dialog is application-modal, so setVisible in showMe blocks until the dialog is
        // disposed.
        super(window, Keys.get("Produccion"), Dialog.ModalityType.APPLICATION_MODAL);
        this.production = production;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        // The checkbox starts at the current value, so OK with no change writes back the same
        // value.
        checkOneIfUndefined.setSelected(production.isOneIfUndefined());
        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        center.add(checkOneIfUndefined);
        add(center, BorderLayout.CENTER);

        JButton ok = new JButton(Keys.Aceptar);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This is the only place the configuration is written.
                PerformanceKpisConfigureDialog.this.production.setOneIfUndefined(checkOneIfUndefined.isSelected());
                dispose();
            }
        });
        JButton cancel = new JButton(Keys.Cancelar);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
        // The dialog is sized to its content here, before showMe places it.
        pack();
    }

    public void showMe() {
        // The dialog is centered on the owner window, or on the screen when there is none.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
