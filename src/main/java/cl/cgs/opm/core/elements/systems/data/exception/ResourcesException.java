/*
 * A checked exception reporting the needed count of a resource against its maximum. For (5, 3,
 * "crane") the message reads " Se necesitan: 5 [crane], el máximo es: 3".
 */
package cl.cgs.opm.core.elements.systems.data.exception;

public class ResourcesException extends Exception {

    public ResourcesException(int necesitados, int allowed, String resourceName) {
        super(" Se necesitan: " + necesitados + " [" + resourceName + "], el m\u00e1ximo es: " + allowed);
    }
}
