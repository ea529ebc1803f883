package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

/**
 * Entrega el manejador de celdas del indicador actual del contexto (porcentual o decimal), de modo
 * que las columnas siguen al indicador elegido.
 */
public class CellManagerFactoryAuue {

    private final AUUEContext context;

    public CellManagerFactoryAuue(AUUEContext context) {
        this.context = context;
    }

    public ICellManager getCellManager() {
        // Looked up on every call, so changing the context's indicator changes the result without
        // rebuilding columns.
        return context.getCellManager();
    }
}
