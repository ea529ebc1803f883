package cl.cgs.rmes.utilities;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Vista de un arreglo como lista (de tamano fijo; set escribe en el arreglo).
 */
public class ArrayWrapperList<T> extends AbstractList<T> implements RandomAccess {

    /**
     * The array is not copied. Writes through set and direct changes to the array show on both
     * sides. add and remove throw UnsupportedOperationException.
     */
    private final T[] array;

    public ArrayWrapperList(T[] array) {
        this.array = array;
    }

    @Override
    public T get(int index) {
        return array[index];
    }

    @Override
    public T set(int index, T element) {
        T old = array[index];
        array[index] = element;
        return old;
    }

    @Override
    public int size() {
        return array.length;
    }
}
