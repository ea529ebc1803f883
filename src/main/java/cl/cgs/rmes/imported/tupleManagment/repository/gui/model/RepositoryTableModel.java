/*
 * Supplies a three-column table of the chain's repositories and also renders its cells. Every cell
 * in a row holds the same Repository object, and the renderer picks the text by column: the alias,
 * how many nicks have tuples, and the total tuple count. Repositories marked as used are drawn in
 * bold.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.model;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class RepositoryTableModel extends AbstractTableModel implements TableCellRenderer {

    private String[] columnNames = {
        Keys.Repositorio,
        Keys.Subsistemas_con_datos,
        Keys.Detenciones
    };
    /**
     * Preferred widths, one per column, returned by getPreferedSizes.
     */
    private int[] sizes = {160, 160, 160};
    private Chain chain;
    private Font fontPlain;

    public RepositoryTableModel(Chain chain) {
        this.chain = chain;

        //Guardar la fuente plana por defecto
        JLabel labelTemp = new JLabel();
        labelTemp.setOpaque(true);
        // Plain version of the look-and-feel's default label font, kept as the base from which
        // bold is derived per cell.
        fontPlain = labelTemp.getFont().deriveFont(Font.PLAIN);
    }

    @Override
    public int getRowCount() {
        IRepositoryManager repository = chain.getRepositoryManager();
        // With no repository manager the table is empty.
        return repository == null ? 0 : repository.getRepositories().size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        IRepositoryManager repository = chain.getRepositoryManager();
        List<IRepository> repositories = repository.getRepositories();
        if (repositories != null && !repositories.isEmpty()) {
            // The whole repository is the value for every column; the renderer resolves which
            // property the column shows.
            return repositories.get(row);
        }

        return null;
    }

    @Override
    public Class<?> getColumnClass(int col) {
        // Every column reports the same class, because each cell value is a Repository.
        return Repository.class;
    }

    public int[] getPreferedSizes() {
        return sizes;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        if (value != null) {
            Repository rep = (Repository) value;

            String valueStr = "";
            switch (column) {
                case 0:
                    valueStr = rep.getAlias();
                    break;
                case 1:
                    valueStr = Integer.toString(getSubsystemWithDataCount(rep));
                    break;
                case 2:
                    valueStr = Integer.toString(getDetentionCount(rep));
                    break;
                default:
                    valueStr = "";
                    break;
            }

            // A new label is built on each call, so nothing set for one cell carries over to
            // another.
            JLabel label = new JLabel();
            label.setOpaque(true);
            label.setText(valueStr);

            //Seleccionar Font
            Font selFont = rep.isUsed() ? fontPlain.deriveFont(Font.BOLD) : fontPlain;
            label.setFont(selFont);

            Color color = isSelected ? table.getSelectionBackground() : table.getBackground();
            label.setBackground(color);

            return label;
        }

        // Null values render as an empty opaque label.
        JLabel label = new JLabel();
        label.setOpaque(true);
        label.setText("");
        return label;
    }

    /**
     * Counts nicks whose tuple list is non-empty. Nicks A with 3 tuples, B with 0 and C with 2
     * give 2.
     */
    private int getSubsystemWithDataCount(Repository rep) {
        int count = 0;
        List<String> nicks = rep.getNicks();
        for (String nick : nicks) {
            List<Tuple> tuples = rep.getTuples(nick);
            if (!tuples.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums tuple-list sizes over all nicks; the same A, B, C example gives 5.
     */
    private int getDetentionCount(Repository rep) {
        int count = 0;
        List<String> nicks = rep.getNicks();
        for (String nick : nicks) {
            List<Tuple> tuples = rep.getTuples(nick);
            count += tuples.size();
        }
        return count;
    }
}
