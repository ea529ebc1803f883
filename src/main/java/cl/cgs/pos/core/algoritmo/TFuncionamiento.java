/*
 * Represents a running duration limited to types MC or DONP; StockPile counts a constructor's flow
 * only while its last duration is of this class.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.tools.POSTupleType;

public final class TFuncionamiento extends Duracion implements IDuracion {


    public TFuncionamiento(POSTupleType tipo) {
        super(tipo);
    }

    @Override
    public void setTipo(POSTupleType tipo) {
        // Other types throw, so a running duration can never carry a stop or delay type.
        if (tipo.equals(POSTupleType.MC) || tipo.equals(POSTupleType.DONP))
            this.tipo = tipo;
        else throw new UnsupportedOperationException("Tipo no soportado" +
                " para TBF: " + tipo.name());
    }

    @Override
    public boolean esTFuncionamiento() {
        return true;
    }

    @Override
    public boolean esTDetencion() {
        return false;
    }

    @Override
    public boolean esTAtraso() {
        return false;
    }
}
