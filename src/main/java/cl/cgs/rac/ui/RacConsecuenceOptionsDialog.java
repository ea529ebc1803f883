/*
 * Builds a modal dialog over a CriticalOptions object. That object is either the one the context
 * already holds or a fresh default. The radio buttons and the types panel start from its values.
 * Nothing is written while the user edits. Only accept copies the choices into the object and
 * hands it to the context, so Cancel or closing the window leaves both the object and the context
 * unchanged.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalOptions;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.critical.CriticalOptionsTypesPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Consequence options of the RAC criticality: absolute or relative consequence and the stop types
 * counted as real inoperability. It starts from the context's options (the defaults when the
 * context has none); Accept writes the choice into them and into the context.
 */
public class RacConsecuenceOptionsDialog extends JDialog {

    private final RacContext context;
    private final CriticalOptions options;
    private final JRadioButton radioAbsolute = new JRadioButton(Keys.get("Consecuencia_Absoluta"));
    private final JRadioButton radioRelative = new JRadioButton(Keys.get("Consecuencia_Relativa"));
    private final CriticalOptionsTypesPanel panelTypes;

    public RacConsecuenceOptionsDialog(Window parent, RacContext context) {
        super(parent, Keys.get("Opciones_Modos_de_Falla_Detencion"), ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.context = context;
        // When the context already has options, this is that same object, so accept changes it in
        // place. Otherwise the new default reaches the context only through accept.
        this.options = context.getOptionsConsecuence() != null ? context.getOptionsConsecuence() : new CriticalOptions();

        // If the stored option is neither ABSOLUTE nor RELATIVE, neither button starts selected.
        // Accept then stores RELATIVE, because it tests only the absolute button.
        radioAbsolute.setSelected(options.getConsecuenceOption() == CAPContextConsecuence.ABSOLUTE);
        radioRelative.setSelected(options.getConsecuenceOption() == CAPContextConsecuence.RELATIVE);
        // The group lets only one of the two buttons be selected at a time.
        ButtonGroup group = new ButtonGroup();
        group.add(radioAbsolute);
        group.add(radioRelative);
        panelTypes = new CriticalOptionsTypesPanel(options.getPossibleTypes(), options.getSelectedTypes());

        JPanel panelMain = new JPanel();
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.PAGE_AXIS));
        panelMain.add(Box.createVerticalStrut(20));
        panelMain.add(left(new JLabel(Keys.get("Tipo_de_Consecuencia"))));
        panelMain.add(left(radioAbsolute));
        panelMain.add(left(radioRelative));
        panelMain.add(Box.createVerticalStrut(20));
        panelMain.add(left(new JLabel(Keys.get("Tipos_para_Inoperatividad_Real"))));
        panelMain.add(left(panelTypes));

        JButton buttonAccept = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonAccept.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonAccept);
        panelButtons.add(buttonCancel);

        getContentPane().add(panelMain, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    /**
     * BoxLayout on the page axis places children by their alignmentX, so every child gets the same
     * left value to keep the labels, buttons and panel lined up on one edge.
     */
    private static Component left(javax.swing.JComponent c) {
        c.setAlignmentX(Component.LEFT_ALIGNMENT);
        return c;
    }

    private void accept() {
        // The types, then the consequence option, are copied from the widgets before the object is
        // stored in the context, so the context always receives the finished choice.
        options.setSelectedTypes(panelTypes.getSelectedTypes());
        options.setConsecuenceOption(radioAbsolute.isSelected() ? CAPContextConsecuence.ABSOLUTE : CAPContextConsecuence.RELATIVE);
        context.setOptionsConsecuence(options);
        dispose();
    }

    /**
     * Returns the object this dialog edits, whether or not Accept was pressed.
     */
    public CriticalOptions getOptions() {
        return options;
    }

    public void showMe() {
        // This fixed size replaces the one pack chose in the constructor.
        setSize(new Dimension(450, 500));
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
