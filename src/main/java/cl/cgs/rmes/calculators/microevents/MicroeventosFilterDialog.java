/*
 * Lets the user pick which tuple types the microevent table shows, one checkbox per entry of the
 * context's type map. The boxes start from the map's current Boolean values, and All and None
 * change only the boxes. Only Accept copies them back into the map through apply and sets ok.
 * Callers open it with showMe, which blocks because the dialog is application-modal, then read
 * isOk to learn whether the map was changed.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Filtro de la tabla de microeventos: una casilla por tipo de tupla del contexto. Al aceptar se
 * escriben las casillas en el mapa de tipos del contexto; al cancelar el mapa queda igual.
 */
public class MicroeventosFilterDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final MicroeventosContext context;
    /**
     * Keyed by tuple type in the order the context map iterated, so the boxes appear in that order
     * and apply writes back exactly the types present when the dialog was built.
     */
    private final Map<MesTupleType, JCheckBox> checks = new LinkedHashMap<MesTupleType, JCheckBox>();
    /**
     * Stays false when the dialog is closed with the window button, since DISPOSE_ON_CLOSE
     * disposes it without running either button listener.
     */
    private boolean ok = false;

    public MicroeventosFilterDialog(Window window, MicroeventosContext context) {
        super(window, ModalityType.APPLICATION_MODAL);
        this.context = context;
        setTitle(Keys.get("Filtrar"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());

        Map<MesTupleType, Boolean> map = context.getMapTupleTypes();
        JPanel panelChecks = new JPanel(new GridLayout(0, 1));
        panelChecks.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));
        for (Map.Entry<MesTupleType, Boolean> e : map.entrySet()) {
            String code = RmesTupleTypeDecoratorFactory.get().getCode(e.getKey().name());
            // A null or false map value gives an unchecked box; Boolean.TRUE.equals avoids
            // unboxing a null.
            JCheckBox check = new JCheckBox(code, Boolean.TRUE.equals(e.getValue()));
            checks.put(e.getKey(), check);
            panelChecks.add(check);
        }
        getContentPane().add(new JScrollPane(panelChecks), BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonAll = new JButton(Keys.get("Todos"));
        JButton buttonNone = new JButton(Keys.get("Ninguno"));
        JButton buttonOk = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        panelButtons.add(buttonAll);
        panelButtons.add(buttonNone);
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        buttonAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setAll(true);
            }
        });
        buttonNone.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setAll(false);
            }
        });
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // apply runs before ok is set and the dialog is disposed, so when showMe returns
                // with isOk true the map already holds the new selection.
                apply();
                ok = true;
                dispose();
            }
        });
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dispose();
            }
        });
        pack();
    }

    private void setAll(boolean value) {
        for (JCheckBox check : checks.values()) {
            check.setSelected(value);
        }
    }

    /**
     * Pasa el estado de las casillas al mapa de tipos del contexto.
     */
    void apply() {
        // Overwrites the value of every type that has a checkbox, so an unticked type becomes
        // false rather than being removed from the map.
        Map<MesTupleType, Boolean> map = context.getMapTupleTypes();
        for (Map.Entry<MesTupleType, JCheckBox> e : checks.entrySet()) {
            map.put(e.getKey(), e.getValue().isSelected());
        }
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        // Because the dialog is application-modal, this call returns only after the dialog has
        // been disposed.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }
}
