/*
 * A runnable demo frame that shows a SubsystemReportPanel over a small chain of subsystems, with
 * one availability value per subsystem kept in a map. initValues walks the subsystem tree in
 * pre-order to fill that map with random values before the report is reloaded, so every column can
 * read from it. The availability column reads and edits the map. The colour column derives a
 * yes/no text and a green or red background from the same value, so an edit shows in both. main
 * builds a chain of three machines holding eight equipments, and it does so on the Swing event
 * thread.
 */
package cl.cgs.rmes.utilities.components.report;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnEditable;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnSimple;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.common.SubsystemColumn;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.ObjectConverter;

import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

public class SubsystemReportPanelExample extends JFrame {

    private final Chain chain;
    /**
     * The columns call get without a null check, so each row they are asked about must be a node
     * that was visited when the map was filled.
     */
    private HashMap<Subsystem, ContenedorDeDatos> metas;
    private JPanel panelContent;
    private SubsystemReportPanel panelReport;
    private SubsystemReportColumnCreator columnCreator;

    public SubsystemReportPanelExample(Chain chain) {
        super("SubsystemReportPanelExample");
        this.chain = chain;
        initComponents();
        initValues();
    }

    private void initComponents() {
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        Container contentPane = getContentPane();
        // Both the content pane and panelContent use horizontal box layouts, so the report panel
        // stretches across the whole frame.
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));
        panelContent = new JPanel();
        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.X_AXIS));
        contentPane.add(panelContent);
    }

    private void initValues() {
        final Random r = new Random();
        metas = new HashMap<Subsystem, ContenedorDeDatos>();
        Subsystem ssRoot = chain.getRootSubsystem();
        // The visitor is called for each node reached in the pre-order walk, and each one gets its
        // own data holder.
        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(final Subsystem node) {
                // nextDouble returns a value in [0, 1), which lies inside the range the
                // availability editor accepts.
                metas.put(node, new ContenedorDeDatos(r.nextDouble()));
            }
        });
        // Creates the columns and registers their renderers and editors in the creator's register
        // before reload reads them.
        columnCreator = new ExampleColumnCreator();
        panelReport = new SubsystemReportPanel(chain);
        panelReport.getSplitPane().setDividerLocation(250);
        panelReport.reload(columnCreator, new int[]{40, 150, 120, 140, 110, 25});
        panelContent.add(panelReport);
    }

    public void showMe() {
        this.setSize(900, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * A mutable holder, so an edit changes the value in place and the map entry never needs
     * replacing.
     */
    private static class ContenedorDeDatos {

        private double disponibilidad;

        private ContenedorDeDatos(double disponibilidad) {
            this.disponibilidad = disponibilidad;
        }

        public double getDisponibilidad() {
            return disponibilidad;
        }

        public void setDisponibilidad(double disponibilidad) {
            this.disponibilidad = disponibilidad;
        }
    }

    private class ExampleColumnCreator extends SubsystemReportColumnCreator {

        /**
         * Built once in the constructor. createColumns returns the same list and the same column
         * instances on every call.
         */
        private List<RmesTableColumn<Subsystem>> columnas;

        public ExampleColumnCreator() {
            super();
            columnas = new ArrayList<RmesTableColumn<Subsystem>>();
            columnas.add(new SubsystemColumn());
            // Registers a left-aligned label renderer under the key NICK, which the next column
            // passes as its register key.
            this.getRegister().getRegRender().putLabel("NICK").set("align", "left");
            columnas.add(new RmesTableColumnSimple<Subsystem>("Nick", this.getRegister(), "NICK") {

                @Override
                public Object getValue(final Subsystem row, final int rowIndex, final int colIndex) {
                    return row.getNickname();
                }
            });
            columnas.add(new TipoDeSubsistemaColumn(this.getRegister()));
            columnas.add(new DisponibilidadColumn(this.getRegister()));
            columnas.add(new ColorColumn(this.getRegister()));
        }

        @Override
        public List<RmesTableColumn<Subsystem>> createColumns() {
            return columnas;
        }
    }

    /**
     * Shows the name of each subsystem's node type as centered, read-only text.
     */
    private class TipoDeSubsistemaColumn extends RmesTableColumnSimple<Subsystem> {

        private static final String REGKEY = "TipoDeSubsistemaColumn.type";

        private TipoDeSubsistemaColumn(final RmesTableRegister register) {
            super("Tipo de Subsistema", register, REGKEY);
            // Ties this column's key to a centered label that uses ObjectConverter to turn the
            // type name into text.
            register.getRegRender().putLabel(REGKEY).converter(new ObjectConverter()).set("align", "center");
        }

        @Override
        public Object getValue(final Subsystem row, final int rowIndex, final int colIndex) {
            return row.getMesNodeType().getName();
        }

    }

    /**
     * An editable column backed by the shared map. Its renderer and its text editor both use
     * DoubleRmesConverter under one key, so displayed and typed values go through the same
     * conversion.
     */
    private class DisponibilidadColumn extends RmesTableColumnEditable<Subsystem> {

        private static final String REGKEY = "MetaDeProduccionColumn.data";

        public DisponibilidadColumn(final RmesTableRegister register) {
            super("Disponibilidad", register, REGKEY);
            // The label is created and configured first and then stored under the key, instead of
            // using putLabel as the other columns do.
            RmesCellRendererLabel label = register.getRegRender().createLabel();
            label.converter(new DoubleRmesConverter());
            label.set("align", "right");
            register.getRegRender().put(REGKEY, label);
            register.getRegEditor().putText(REGKEY).converter(new DoubleRmesConverter()).set("align", "right");
        }

        @Override
        public Object getValue(Subsystem row, int rowIndex, int colIndex) {
            return metas.get(row).getDisponibilidad();
        }

        @Override
        public void setValue(RmesTableModelColumn<Subsystem> model, final Subsystem row, Object value, int rowIndex, int colIndex) {
            // Invalid input is dropped without a message. Null, a non-Double or a value outside
            // [0, 1] leaves the cell unchanged: for example, 1.2 is ignored while 0.75 is stored.
            if (value == null) {
                return;
            }

            if (!(value instanceof Double)) {
                return;
            }

            double avail = ((Double) value).doubleValue();

            if ((avail < 0) || (avail > 1)) {
                return;
            }

            metas.get(row).setDisponibilidad(avail);
            // Repaints the whole row, not just this cell, so the colour column, which reads the
            // same value, updates too.
            model.fireTableRowsUpdated(rowIndex, rowIndex);
        }

        @Override
        public Comparator getComparator() {
            // Sorts the column by numeric value rather than by displayed text.
            return DoubleComparator.getInstance();
        }
    }

    //COLOR COLUMN
    private class ColorColumn extends RmesTableColumnSimple<Subsystem> {

        private static final String REGKEY = "ColorColumn.color";
        /**
         * Kept so that loadRenderer can fetch the label registered under REGKEY.
         */
        private final RmesTableRegister register;

        public ColorColumn(RmesTableRegister register) {
            // Empty header, because the cell's colour carries the meaning.
            super("", register, REGKEY);
            this.register = register;
            register.getRegRender().putLabel(REGKEY);
        }

        @Override
        public Object getValue(Subsystem row, int rowIndex, int colIndex) {
            ContenedorDeDatos datos = metas.get(row);
            double avail = datos.getDisponibilidad();
            // The threshold is strictly above 0.5: a value of 0.5 gives "NO" and 0.51 gives "SI".
            return (avail > .5) ? "SI" : "NO";
        }

        @Override
        public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected, boolean hasFocus,
                int rowIndex, int columnIndex) {
            ContenedorDeDatos datos = metas.get(row);
            double avail = datos.getDisponibilidad();
            // Sets the background on every call, so each row is painted with the colour for its
            // own value: green above 0.5 and red otherwise.
            return register.getRegRender().get(REGKEY).set("bgColor", (avail > .5) ? Color.GREEN : Color.RED);
        }
    }

    public static void main(String args[]) {
        // The chain and the frame are created on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                Chain chain = createChain();
                SubsystemReportPanelExample frame = new SubsystemReportPanelExample(chain);
                frame.showMe();
            }

            private Chain createChain() {
                Chain chain = new Chain("Chain");
                Subsystem ssRoot = chain.getRootSubsystem();

                LinearMachine lm = new LinearMachine("linea");
                FractionMachine fm = new FractionMachine("fraccionamiento");
                RedundantMachine rm = new RedundantMachine("redundancia");
                // The redundant machine gets three equipments below, with a minimum of two set
                // here.
                rm.setMinToWork(2);
                ssRoot.addSubsystem(lm);
                ssRoot.addSubsystem(fm);
                ssRoot.addSubsystem(rm);

                Equipment lme1 = new Equipment("equipo 1");
                Equipment lme2 = new Equipment("equipo 2");
                Equipment lme3 = new Equipment("equipo 3");
                // The three equal impacts add up to 0.9999, not exactly 1.
                lme1.setImpact(0.3333);
                lme2.setImpact(0.3333);
                lme3.setImpact(0.3333);
                lm.addSubsystem(lme1);
                lm.addSubsystem(lme2);
                lm.addSubsystem(lme3);

                Equipment fme1 = new Equipment("equipo 4");
                Equipment fme2 = new Equipment("equipo 5");
                fm.addSubsystem(fme1);
                fm.addSubsystem(fme2);

                Equipment rme1 = new Equipment("equipo 6");
                Equipment rme2 = new Equipment("equipo 7");
                Equipment rme3 = new Equipment("equipo 8");
                rm.addSubsystem(rme1);
                rm.addSubsystem(rme2);
                rm.addSubsystem(rme3);

                return chain;
            }
        });
    }
}
