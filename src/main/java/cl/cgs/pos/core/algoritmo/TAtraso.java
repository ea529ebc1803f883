/*
 * Represents a delay duration fixed to type DDL, which reports itself as neither running nor
 * stopped, so StockPile gives the owning constructor no flow while it lasts.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.tools.POSTupleType;

public class TAtraso extends Duracion implements IDuracion {

    public TAtraso() {
        this.setTipo(POSTupleType.DDL);
    }

    @Override
    public void setTipo(POSTupleType tipo) {
        // Any type other than DDL throws, so the type cannot be changed after construction.
        if (tipo.equals(POSTupleType.DDL)) this.tipo = tipo;
        else throw new UnsupportedOperationException("Tipo no soportado" +
                " para TBF: " + tipo.name());
    }

    @Override
    public boolean esTFuncionamiento() {
        return false;
    }

    @Override
    public boolean esTDetencion() {
        return false;
    }

    @Override
    public boolean esTAtraso() {
        return true;
    }
}
