/*
 * Contract for a timed segment: a type tag, a length, a start time, in-place shortening, console
 * output, and checks for operating, stop or delay kind.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.tools.POSTupleType;

public interface IDuracion {

    public void setTipo(POSTupleType tipo);

    public POSTupleType getTipo();

    public double getValor();

    public void setValor(double valor);

    public void disminuirValor(double delta);

    public void print();

    public void setTiempoInicio(double tiempoInicio);

    public double getTiempoInicio();

    public boolean esTFuncionamiento();

    public boolean esTDetencion();

    public boolean esTAtraso();
}
