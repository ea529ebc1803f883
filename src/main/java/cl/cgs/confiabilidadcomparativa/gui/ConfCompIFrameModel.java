/*
 * Holds the chain given at construction and hands it back unchanged through getChain.
 */
package cl.cgs.confiabilidadcomparativa.gui;

import cl.cgs.rmes.common.Chain;

public class ConfCompIFrameModel {

    Chain chain;
    public ConfCompIFrameModel(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }


    
}
