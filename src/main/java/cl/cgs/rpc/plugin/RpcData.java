/*
 * Holds no state and declares only an empty public constructor.
 */
package cl.cgs.rpc.plugin;

public class RpcData {

	public RpcData() {
	}

}
