/*
 * Filters a table's rows live as the user types. Every change to the field's document runs filter,
 * which puts a case-insensitive substring filter on the given TableRowSorter, or removes the
 * filter when the text is blank. The columns are model column indexes that limit where the search
 * looks, and giving none means every column.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.utilities.Keys;

import java.awt.FlowLayout;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableRowSorter;

/**
 * Campo de busqueda que filtra las filas de una tabla (a traves de su sorter) que contienen el
 * texto, sin distinguir mayusculas, en las columnas dadas (todas si no se dan).
 */
public class RmesPanelSearch extends JPanel {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("rawtypes")
    private final TableRowSorter sorter;
    private final int[] columns;
    private final JTextField text;

    @SuppressWarnings("rawtypes")
    public RmesPanelSearch(TableRowSorter sorter) {
        // Gives a ten-character field and an empty column list, which regexFilter reads as all
        // columns.
        this(sorter, 10);
    }

    @SuppressWarnings("rawtypes")
    public RmesPanelSearch(TableRowSorter sorter, int textColumns, int... columns) {
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        this.sorter = sorter;
        this.columns = columns;
        this.text = new JTextField(textColumns);
        add(new JLabel(Keys.get("Buscar")));
        add(text);
        // All three document events run the filter again, so typing, deleting and pasting each
        // update the visible rows at once.
        text.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                filter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                filter();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                filter();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void filter() {
        String str = text.getText();
        if (str == null || str.trim().isEmpty()) {
            sorter.setRowFilter(null);
        } else {
            // Pattern.quote makes the text literal and (?i) ignores case. So "a.b" matches cells
            // containing "A.B" but not "axb". The text is trimmed first, so leading and trailing
            // spaces never take part in the match.
            sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(str.trim()), columns));
        }
    }
}
