/*
 * Represents a stop duration whose setTipo accepts any type; subclasses narrow that, and the
 * duration can be exported as a Tuple tagged with the simulable's nick.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.Date;

public class TDetencion extends Duracion implements IDuracion {

    public TDetencion(POSTupleType type) {
        super(type);
    }

    @Override
    public void setTipo(POSTupleType tipo) {
        this.tipo = tipo;
    }

    public Tuple convertToTuple(IPOSSimulable simulable, TupleType tt) {
        // Start and value are in seconds and are truncated to whole seconds before scaling to
        // milliseconds, e.g. a start of 12.7 becomes 12000 ms.
        Date beginDate = new Date(((long) getTiempoInicio()) * 1000);
        long durInMills = ((long) getValor()) * 1000;
        Tuple tuple = TupleFactory.create(beginDate, durInMills, tt);
        tuple.setNickTuple(simulable.getNick());
        return tuple;
    }

    @Override
    public boolean esTFuncionamiento() {
        return false;
    }

    @Override
    public boolean esTDetencion() {
        return true;
    }

    @Override
    public boolean esTAtraso() {
        return false;
    }
}
