/*
 * Modal dialog that shows, per source, the tuples that got warnings while reading, and hands back
 * the user's choice to create the repository and whether to filter invalid characters. The
 * InvalidCharactersData is computed once from all processed tuples and shared by every panel.
 * loadPanels rebuilds all tabs from the warning map of brData each time the filter box changes, so
 * the panels match the current choice. Call showMe, which blocks until the dialog is disposed,
 * then read isCreateRepository and isFilterCharacters.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.IBasicTuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.InvalidCharactersData;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Modal list of the warnings found while reading the sources: one WarningPanel (summary, details
 * and invalid characters) per source that has warnings. The user can ask to create the repository
 * anyway, filtering the invalid characters or not; switching the filter shows the texts as they
 * would be stored. The caller reads the choice after showMe.
 */
public class WarningDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final BasicRepositoryData brData;
    private final InvalidCharactersData icd;
    private final JTabbedPane tabbed = new JTabbedPane();
    private final JCheckBox checkFilterCharacters = new JCheckBox(Keys.get("Filtrar_caracteres_invalidos"));
    /**
     * Set only by the two buttons; closing the window any other way leaves the false that showMe
     * sets.
     */
    private boolean createRepository;

    public WarningDialog(Window parent, BasicRepositoryData brData) {
        super(parent, Keys.get("Advertencias"), ModalityType.APPLICATION_MODAL);
        this.brData = brData;
        // Built before loadPanels, which hands it to each WarningPanel.
        this.icd = new InvalidCharactersData(brData.getProcessedRepository().getAllTuples());
        loadPanels();

        checkFilterCharacters.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Panels are rebuilt rather than updated, so every table picks up the new filter
                // flag.
                loadPanels();
            }
        });
        JButton buttonCreate = new JButton(Keys.get("Crear_repositorio"));
        buttonCreate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createRepository = true;
                dispose();
            }
        });
        JButton buttonClose = new JButton(Keys.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createRepository = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(checkFilterCharacters);
        buttons.add(buttonCreate);
        buttons.add(buttonClose);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(tabbed, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setPreferredSize(new Dimension(950, 600));
        pack();
    }

    /** One tab per source with warnings, built with the current filter choice. */
    private void loadPanels() {
        // The selected tab is remembered before removeAll so the user stays on the same source
        // after a rebuild, as long as the new tab count still reaches that index; with no tab
        // selected the index is -1 and nothing is restored.
        int selected = tabbed.getSelectedIndex();
        tabbed.removeAll();
        Map<ITupleProcessor, List<IBasicTuple>> fullMap = brData.getWarningFullMap();
        if (fullMap != null) {
            for (Map.Entry<ITupleProcessor, List<IBasicTuple>> e : fullMap.entrySet()) {
                // Sources with a null or empty list get no tab, and a null map leaves the pane
                // empty.
                if (e.getValue() == null || e.getValue().isEmpty()) {
                    continue;
                }
                WarningPanel panel = new WarningPanel(e.getKey(), e.getValue(), brData, icd,
                        checkFilterCharacters.isSelected());
                tabbed.addTab(e.getKey().getAbsPath(), panel);
            }
        }
        if (selected >= 0 && selected < tabbed.getTabCount()) {
            tabbed.setSelectedIndex(selected);
        }
    }

    /** Blocks until the dialog is closed. */
    public void showMe() {
        // Reset so a dialog shown again does not return the choice of an earlier showing.
        createRepository = false;
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isCreateRepository() {
        return createRepository;
    }

    /**
     * Reads the check box itself, so it gives its state at the time of the call, also after the
     * dialog is disposed.
     */
    public boolean isFilterCharacters() {
        return checkFilterCharacters.isSelected();
    }
}
