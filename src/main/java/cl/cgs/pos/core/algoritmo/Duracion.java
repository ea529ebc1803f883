/*
 * Base timed segment holding a type tag, a length (valor) and a start time. disminuirValor
 * subtracts in place: valor 50 with delta 10 leaves 40, and a negative delta lengthens it. print
 * truncates the start and length to int. The kind checks are left to subclasses.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.tools.POSTupleType;

public abstract class Duracion implements IDuracion {

    protected POSTupleType tipo;
    protected double valor;
    protected double tiempoInicio;

    public Duracion() {
    }

    public Duracion(POSTupleType type) {
        setTipo(type);
    }

    @Override
    public POSTupleType getTipo() {
        return tipo;
    }

    @Override
    public double getValor() {
        return valor;
    }

    @Override
    public void setValor(double valor) {
        this.valor = valor;
    }

    @Override
    public void disminuirValor(double delta) {
        double nuevoValor = getValor() - delta;
        setValor(nuevoValor);
    }

    @Override
    public void print() {
        System.out.print("\t(" + this.getTipo() + ", " +
                (int)this.getTiempoInicio() + ", " + (int)this.getValor() +
                ") ");
    }


    @Override
    public void setTiempoInicio(double tiempoInicio) {
        this.tiempoInicio = tiempoInicio;
    }

    @Override
    public double getTiempoInicio() {
        return tiempoInicio;
    }

}
