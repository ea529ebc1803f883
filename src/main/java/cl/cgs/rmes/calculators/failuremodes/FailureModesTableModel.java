/*
 * Presents a list of failure-mode Pareto records as a 48-column Swing table model, with one row
 * per FmParetoData. Columns 0 to 3 hold id, name, total count and total duration. Columns 4 to 25
 * hold a count per tuple type, and columns 26 to 47 hold the duration of the same types in the
 * same order, so a type's duration column is always its count column plus 22. Header text comes
 * from Keys, and setSelectedTypes finds columns again by that exact text, so the strings built in
 * getColumnName and setSelectedTypes must stay identical. setTable has to run before
 * setSelectedTypes, because only setTable creates the column manager.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableColumnManagerRmes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Cells are read from the current FmParetoData objects each time the table asks, with no cached
 * values, so a cell always reflects the record at the moment of the query.
 */
public class FailureModesTableModel extends AFailureModesTableModel
{
    /**
     * Returned by getName; it holds the same constructor argument as titleColumnName.
     */
    private final String name;
    /**
     * Preferred widths by column position, in pixels. Its length of 48 is what getColumnCount
     * reports, so adding a column means adding a width here as well as a case in getValueAt and in
     * getColumnName.
     */
    private final int[] columnWidths = new int[]{200, 200, 120, 120, 120, 120, 120, 130, 120, 120, 120, 120, 120, 120, 120, 120,
            120, 120, 120, 120, 120, 120, 130, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120,
            120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 120};
    /**
     * Backing rows; setFmParetoDataList replaces this reference rather than copying the elements.
     */
    private List<FmParetoData> fmParetoDataList;
    /**
     * Null until setTable runs, and setSelectedTypes dereferences it without a check.
     */
    private TableColumnManagerRmes columnManager;
    /**
     * Used as the header of column 1, so the name column carries the same text the model reports
     * from getName.
     */
    private final String titleColumnName;

    public FailureModesTableModel(String name)
    {
        super();
        this.name = name;
        this.titleColumnName = name;
        // Starts as an empty list, so a table shown before any data is set renders zero rows
        // instead of failing in getRowCount.
        fmParetoDataList = new ArrayList<>();
    }

    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Binds a new TableColumnManagerRmes to the given table. Each call replaces the previous
     * manager, so later hide and show calls act on the table passed most recently.
     */
    public void setTable(JTable table)
    {
        columnManager = new TableColumnManagerRmes(table);
    }

    /**
     * Maps a cell to one field of the row's FmParetoData. The row must be within the list or
     * list.get throws, and a column outside 0 to 47 falls through to the "??" string.
     */
    @Override
    public Object getValueAt(int row, int col)
    {
        // JTable converts view rows to model rows before calling the model, so sorting in the view
        // does not change which record this index selects.
        FmParetoData fmParetoData = fmParetoDataList.get(row);
        String code = fmParetoData.getId();
        // This local shadows the name field, so inside this method name means the row's
        // failure-mode name, not the model's title.
        String name = fmParetoData.getName();
        // col is a model index, because JTable converts view columns before calling. Hidden or
        // reordered columns therefore never shift this mapping.
        switch (col)
        {
            case 0:
                return code;
            case 1:
                return name;
            // The total count is read straight from the record; it is not summed here from the
            // per-type columns.
            case 2:
                return fmParetoData.getTotalCount();
            // The total duration goes through DurationUtil.getMillsToHours, matching the [h] on
            // its header.
            case 3:
                return DurationUtil.getMillsToHours(fmParetoData.getTotalDurInMills());
            // Counts per type sit at column 4 + k for the k-th type in the order MCE, MCI, ...
            // PPR. For example, MCI is k = 1, which gives count column 5 and duration column 27
            // below.
            case 4:
                return fmParetoData.getCount(TupleType.MCE);
            case 5:
                return fmParetoData.getCount(TupleType.MCI);
            case 6:
                return fmParetoData.getCount(TupleType.MCM);
            case 7:
                return fmParetoData.getCount(TupleType.MCCTRL);
            case 8:
                return fmParetoData.getCount(TupleType.MCL);
            case 9:
                return fmParetoData.getCount(TupleType.MCH);
            case 10:
                return fmParetoData.getCount(TupleType.MCV);
            case 11:
                return fmParetoData.getCount(TupleType.MCR);
            case 12:
                return fmParetoData.getCount(TupleType.MCRF);
            case 13:
                return fmParetoData.getCount(TupleType.MCG);
            case 14:
                return fmParetoData.getCount(TupleType.MP);
            case 15:
                return fmParetoData.getCount(TupleType.DO);
            case 16:
                return fmParetoData.getCount(TupleType.DONP);
            case 17:
                return fmParetoData.getCount(TupleType.DCE);
            case 18:
                return fmParetoData.getCount(TupleType.DDL);
            case 19:
                return fmParetoData.getCount(TupleType.CP);
            case 20:
                return fmParetoData.getCount(TupleType.OD);
            case 21:
                return fmParetoData.getCount(TupleType.SBY);
            case 22:
                return fmParetoData.getCount(TupleType.ODNP);
            case 23:
                return fmParetoData.getCount(TupleType.PPP);
            case 24:
                return fmParetoData.getCount(TupleType.MPO);
            case 25:
                return fmParetoData.getCount(TupleType.PPR);
            // Durations of the same 22 types in the same order, each passed through
            // getMillsToHours. For example, column 29 is 26 + 3, the fourth type MCCTRL, which
            // mirrors count column 7.
            case 26:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCE));
            case 27:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCI));
            case 28:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCM));
            case 29:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCCTRL));
            case 30:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCL));
            case 31:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCH));
            case 32:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCV));
            case 33:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCR));
            case 34:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCRF));
            case 35:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MCG));
            case 36:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MP));
            case 37:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.DO));
            case 38:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.DONP));
            case 39:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.DCE));
            case 40:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.DDL));
            case 41:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.CP));
            case 42:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.OD));
            case 43:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.SBY));
            case 44:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.ODNP));
            case 45:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.PPP));
            case 46:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.MPO));
            case 47:
                return DurationUtil.getMillsToHours(fmParetoData.getTime(TupleType.PPR));
        }
        // Reached only when col is outside 0 to 47, because every in-range column returns from the
        // switch.
        return "??";
    }

    /**
     * Derived from the width array, so the column count and the width table cannot differ in
     * length.
     */
    @Override
    public int getColumnCount()
    {
        return columnWidths.length;
    }

    /**
     * Header text for each column. Type columns join Keys.get("Cantidad") or Keys.get("Duracion")
     * with Keys.getTypeCode of the type code, and the duration headers end in " [h]".
     * setSelectedTypes rebuilds these same strings to show columns, so any change to the format
     * here must also be made there.
     */
    @Override
    public String getColumnName(int col)
    {
        switch (col)
        {
            case 0:
                return Keys.get("Id");
            case 1:
                // The name column has no Keys lookup; it shows the title given to the constructor.
                return titleColumnName;
            case 2:
                return Keys.get("Cantidad_Total");
            case 3:
                // The total-duration header appends "[h]" with no leading space, unlike the
                // per-type duration headers.
                return Keys.get("Duracion_Total") + "[h]";
            case 4:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCE");
            case 5:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCI");
            case 6:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCM");
            case 7:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCCTRL");
            case 8:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCL");
            case 9:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCH");
            case 10:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCV");
            case 11:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCR");
            case 12:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCRF");
            case 13:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MCG");
            case 14:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MP");
            case 15:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("DO");
            case 16:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("DONP");
            case 17:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("DCE");
            case 18:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("DDL");
            case 19:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("CP");
            case 20:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("OD");
            case 21:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("SBY");
            case 22:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("ODNP");
            case 23:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("PPP");
            case 24:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("MPO");
            case 25:
                return Keys.get("Cantidad") + " " + Keys.getTypeCode("PPR");
            case 26:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCE") + " [h]";
            case 27:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCI") + " [h]";
            case 28:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCM") + " [h]";
            case 29:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCCTRL") + " [h]";
            case 30:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCL") + " [h]";
            case 31:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCH") + " [h]";
            case 32:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCV") + " [h]";
            case 33:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCR") + " [h]";
            case 34:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCRF") + " [h]";
            case 35:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MCG") + " [h]";
            case 36:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MP") + " [h]";
            case 37:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("DO") + " [h]";
            case 38:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("DONP") + " [h]";
            case 39:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("DCE") + " [h]";
            case 40:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("DDL") + " [h]";
            case 41:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("CP") + " [h]";
            case 42:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("OD") + " [h]";
            case 43:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("SBY") + " [h]";
            case 44:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("ODNP") + " [h]";
            case 45:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("PPP") + " [h]";
            case 46:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("MPO") + " [h]";
            case 47:
                return Keys.get("Duracion") + " " + Keys.getTypeCode("PPR") + " [h]";
            // Columns out of range get a null header.
            default:
                return null;
        }
    }

    /**
     * One row per list element. This throws if the list has been set to null.
     */
    @Override
    public int getRowCount()
    {
        return fmParetoDataList.size();
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter what getRowCount and
     * getValueAt return from then on.
     */
    public List<FmParetoData> getFmParetoDataList()
    {
        return fmParetoDataList;
    }

    /**
     * Stores the caller's list as given. Nothing in this method notifies table listeners of the
     * new rows.
     */
    public void setFmParetoDataList(List<FmParetoData> fmParetoData)
    {
        this.fmParetoDataList = fmParetoData;
    }

    /**
     * Applies columnWidths to whichever columns the table's column model holds at the time of the
     * call.
     */
    public void updateColumns(JTable table)
    {
        TableColumnModel columnModel = table.getColumnModel();
        // n counts the columns now in the column model. Widths are picked by position i, not by
        // each column's model index, and a model with more than 48 columns would run past the
        // array and throw ArrayIndexOutOfBoundsException.
        int n = columnModel.getColumnCount();
        for (int i = 0; i < n; i++)
        {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(columnWidths[i]);
        }
    }

    /**
     * JTable uses this class to choose the default renderer and editor, and a row sorter uses it
     * to choose a comparator.
     */
    @Override
    public Class getColumnClass(int column)
    {
        switch (column)
        {
            case 0:
                return String.class;
            case 1:
                return String.class;
            // Every column after the id and name reports Double, including the count columns 2 and
            // 4 to 25.
            default:
                return Double.class;
        }
    }

    /**
     * Shows only the per-type columns of the given types. Columns 0 to 3 are never hidden, so an
     * empty set leaves just those four visible.
     */
    public void setSelectedTypes(Set<TupleType> selectedTypes)
    {
        // Hides every per-type column, 4 through 47, by index before showing any. Types dropped
        // since the last call therefore disappear, and the result depends only on the set passed
        // now.
        for (int col = 4; col < getColumnCount(); col++)
            columnManager.hideColumn(col);
        // Each selected type shows its count and duration columns again by header text. A
        // TupleType with no case in this switch shows nothing.
        for (TupleType tt : selectedTypes)
            switch (tt)
            {
                // These header strings must match getColumnName cases 4 and 26 exactly, because
                // showColumn looks the column up by its name.
                case MCE:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCE"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCE") + " [h]");
                    break;
                case MCI:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCI"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCI") + " [h]");
                    break;
                case MCM:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCM"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCM") + " [h]");
                    break;
                case MCCTRL:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCCTRL"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCCTRL") + " [h]");
                    break;
                case MCL:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCL"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCL") + " [h]");
                    break;
                case MCH:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCH"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCH") + " [h]");
                    break;
                case MCV:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCV"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCV") + " [h]");
                    break;
                case MCR:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCR"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCR") + " [h]");
                    break;
                case MCRF:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCRF"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCRF") + " [h]");
                    break;
                case MCG:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MCG"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MCG") + " [h]");
                    break;
                case MP:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MP"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MP") + " [h]");
                    break;
                case DO:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("DO"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("DO") + " [h]");
                    break;
                case DONP:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("DONP"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("DONP") + " [h]");
                    break;
                case DCE:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("DCE"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("DCE") + " [h]");
                    break;
                case DDL:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("DDL"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("DDL") + " [h]");
                    break;
                case CP:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("CP"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("CP") + " [h]");
                    break;
                case OD:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("OD"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("OD") + " [h]");
                    break;
                case SBY:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("SBY"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("SBY") + " [h]");
                    break;
                case ODNP:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("ODNP"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("ODNP") + " [h]");
                    break;
                case PPP:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("PPP"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("PPP") + " [h]");
                    break;
                case MPO:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("MPO"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("MPO") + " [h]");
                    break;
                // The last type in the column order, with count column 25 and duration column 47.
                case PPR:
                    columnManager.showColumn(Keys.get("Cantidad") + " " + Keys.getTypeCode("PPR"));
                    columnManager.showColumn(Keys.get("Duracion") + " " + Keys.getTypeCode("PPR") + " [h]");
                    break;
            }
    }
}
