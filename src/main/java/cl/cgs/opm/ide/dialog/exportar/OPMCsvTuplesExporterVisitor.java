/*
 * Writes OPM tuples as separated text rows to a PrintWriter, visiting OPMSystem nodes. The
 * constructor prints the header row at once, so each instance writes exactly one header and must
 * be created before any visit. Every visit then prints one row per tuple from getOPMTuples. The
 * separator is read from Configuration on each call, so the header and the rows share it only
 * while that setting stays unchanged. The writer is neither flushed nor closed here; the caller
 * owns it.
 */
package cl.cgs.opm.ide.dialog.exportar;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.CsvNumberFormat;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.io.PrintWriter;

public class OPMCsvTuplesExporterVisitor implements IOPMVisitor<OPMSystem> {

    private final PrintWriter out;

    public OPMCsvTuplesExporterVisitor(PrintWriter out) {
        this.out = out;
        this.out.println(getCsvHeader());
    }

    @Override
    public void visit(OPMSystem node) {
        // A node with no tuples prints nothing.
        for (OPMTuplaFija tuple : node.getOPMTuples()) {
            out.println(getTupleToCsv(tuple));
        }
    }

    private String getCsvHeader() {
        String fs = Configuration.getInstance().getFieldSeparator();
        StringBuilder sb = new StringBuilder();
        sb.append("Fecha");
        sb.append(fs);
        sb.append("Hora");
        sb.append(fs);
        sb.append("Duracion");
        sb.append(fs);
        sb.append("Tipo");
        sb.append(fs);
        sb.append("GPlan");
        sb.append(fs);
        sb.append("Costo");
        sb.append(fs);
        sb.append("Equipo");
        sb.append(fs);
        sb.append("Sintoma");
        sb.append(fs);
        sb.append("Modo de Falla");
        sb.append(fs);
        sb.append("Causa");
        sb.append(fs);
        sb.append("Orden");
        sb.append(fs);
        sb.append("Impacto");
        sb.append(fs);
        sb.append("Det. Sistema");
        sb.append(fs);
        sb.append("Comentario");

        return sb.toString();
    }
    
    private String getTupleToCsv(OPMTuplaFija tuple) {
        // Each value is followed by the separator, in the same order as the header: date, time,
        // duration in hours, type name, GPlan, cost, nick, three fixed "-1" values, order, a fixed
        // impact of 1.0, the detention flag and the activities.
        String fs = Configuration.getInstance().getFieldSeparator();
        DateFormatRmes df = DateFormatRmes.getInstance();
        
        StringBuilder sb = new StringBuilder();
        sb.append(df.formatOnlyDateFormatA(tuple.getFromAsDate()));
        sb.append(fs);
        sb.append(df.formatOnlyTime(tuple.getFromAsDate()));
        sb.append(fs);
        sb.append(CsvNumberFormat.format(DurationUtil.getMillsToHours(tuple.getDuration())));
        sb.append(fs);

        TupleType tt = tuple.getTupleType();
        sb.append(tt.getName());
        sb.append(fs);
        sb.append(TupleTypeUtilities.formatGplan(tt));
        sb.append(fs);

        sb.append(RmesNumberFormat.format(2, tuple.getCost()));
        sb.append(fs);
        sb.append(tuple.getNickTuple());
        sb.append(fs);
        sb.append("-1");
        sb.append(fs);
        sb.append("-1");
        sb.append(fs);
        sb.append("-1");
        sb.append(fs);
        sb.append(tuple.getOrder());
        sb.append(fs);
        sb.append(RmesNumberFormat.format(4, 1.0));
        sb.append(fs);
        // system detention written as 0/1, inverted
        sb.append(!tuple.getSystemDetention() ? Integer.toString(1) : Integer.toString(0));
        sb.append(fs);
        sb.append(tuple.getActivities());
        sb.append(fs);

        return sb.toString();
    }
}
