/*
 * Represents a scheduled stop, limited to types DO or MP, that can be assigned to several
 * constructors and whose value cannot be decreased.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.tools.POSTupleType;

import java.util.ArrayList;
import java.util.List;

public class TDetencionProgramada extends TDetencion {

    private List<Constructor> constructores;

    public TDetencionProgramada(POSTupleType type) {
        super(type);
        constructores = new ArrayList<>();
    }

    /**
     * ArrayList allows duplicates, so assigning the same constructor twice stores it twice.
     */
    public void asignarConstructor(Constructor constructor) {
        constructores.add(constructor);
    }

    public boolean chocaConDuracion(IDuracion duracion) {
        // A duration clashes when it is neither this stop nor another scheduled stop and ends
        // after this stop starts; only its end is compared, so a duration starting later also
        // clashes, e.g. start 50 with value 10 against a stop at 40.
        return !duracion.equals(this) &&
                !(duracion instanceof TDetencionProgramada) &&
                duracion.getTiempoInicio() + duracion.getValor() > this.getTiempoInicio();

    }

    public boolean perteneceAlConstructor(Constructor constructor) {
        return constructores.contains(constructor);
    }

    @Override
    public void disminuirValor(double delta) {
        throw new UnsupportedOperationException("disminuirValor " +
                " no soportado para DP: ");
    }

    @Override
    public void setTipo(POSTupleType tipo) {
        if (tipo.equals(POSTupleType.DO) || tipo.equals(POSTupleType.MP))
            this.tipo = tipo;
        else throw new UnsupportedOperationException("Tipo no soportado" +
                " para TBF: " + tipo.name());
    }
}
