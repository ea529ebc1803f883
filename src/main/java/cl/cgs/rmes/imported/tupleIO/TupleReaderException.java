/*
 * Reading error that carries the path of the file involved; getMessage appends that path on its
 * own line whenever the path is non-null and non-empty.
 */
package cl.cgs.rmes.imported.tupleIO;

import java.io.File;

public class TupleReaderException extends Exception {
	
	private String path;
	private String msg;
	
	public TupleReaderException(String msg) {
		super(msg);
		this.msg = msg;
		this.path = "";
	}
	
	/**
	 * The file must be non-null here, unlike the three-argument constructor, which falls back to
	 * an empty path.
	 */
	public TupleReaderException(String msg, File file) {
		super(msg);
		this.msg = msg;
		this.path = file.getAbsolutePath();
	}

	public TupleReaderException(String msg, File file, Throwable ex) {
		super(msg, ex);
		this.msg = msg;
		this.path = file != null ? file.getAbsolutePath() : "";
	}
	
	public TupleReaderException(String msg, String path) {
		super(msg);
		this.msg = msg;
		this.path = path;
	}

	public TupleReaderException(String msg, Throwable ex, String path) {
		super(msg, ex);
		this.msg = msg;
		this.path = path;
	}

	public String getPath() {
		return path;
	}
	
	@Override
	public String getMessage() {
		String pathMsg = path != null && !path.isEmpty() ? "\nArchivo: " + path : "";
		return msg + pathMsg;
	}

}
