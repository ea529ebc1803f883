// Stand-in for the ODB object storage library (not served by any registry): marks a type whose
// values the storage may write in their serialized form.
package cl.garvonix.odb.serial;

import java.io.Serializable;

public interface ODBSerializable extends Serializable {
}
