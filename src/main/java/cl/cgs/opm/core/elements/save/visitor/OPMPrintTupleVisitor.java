/*
 * Visitor that prints one line per tuple of each visited subsystem to a PrintWriter supplied by
 * the caller. The caller owns and closes the writer. Fields are the node's nickname, the tuple
 * start time, its duration and the tuple type name, joined by the configured separator.
 */
package cl.cgs.opm.core.elements.save.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;

import java.io.PrintWriter;
import java.util.List;

public class OPMPrintTupleVisitor implements IMesNodeVisitor<Subsystem> {

    private final PrintWriter out;

    protected String fieldSeparator = Configuration.getInstance().getFieldSeparator();

    public OPMPrintTupleVisitor(PrintWriter out) {
        this.out = out;
    }

    @Override
    public void visit(Subsystem node) {

        List<Tuple> tuplas = node.getTuples();

        for (int i = 0; i < tuplas.size(); i++) {
            out.println(tupleToCsv(tuplas.get(i), node));
        }
    }

    /**
     * With the separator ";", a line has the form nickname;time;duration;TYPE_NAME, with no
     * trailing separator.
     */
    private String tupleToCsv(Tuple tuple, Subsystem ss) {
        String line = ss.getNickname()
                + fieldSeparator
                + tuple.getOrDateAsDate().getTime()
                + fieldSeparator
                + tuple.getDuration()
                + fieldSeparator
                + tuple.getTupleType().name();

        return line;
    }

}
