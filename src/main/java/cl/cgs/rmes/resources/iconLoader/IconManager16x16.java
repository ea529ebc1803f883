/*
 * Loads 16x16 Swing icons as classpath resources through one lazily created shared instance,
 * building a new ImageIcon on every call.
 */
package cl.cgs.rmes.resources.iconLoader;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconManager16x16
		implements IIconManager {

	private static transient IconManager16x16 instance;

	/**
	 * The instance is created on the first call, and the same object is returned afterwards.
	 */
	public static IconManager16x16 getInstance() {
		if ( instance == null ) {
			instance = new IconManager16x16();
		}
		return instance;
	}

	private IconManager16x16() {

	}

	@Override
	public Icon getIcon( String image ) {
		return new ImageIcon( getClass().getResource( "/icons/16x16/" + image ) );
	}

	@Override
	public Icon getIcon( String pathToIcon, String image, Class clazz ) {
		// For example, pathToIcon "/img" and image "a.png" give "/img/16x16/a.png"; a path without
		// a leading slash resolves against clazz's package.
		String path = pathToIcon + "/16x16/" + image;
		URL url = clazz.getResource( path );

		return new ImageIcon( url );

	}

	@Override
	public Icon getIconSuite( String pathToIcon, String image, Class clazz ) {
		String path = pathToIcon + "/suite/" + image;
		URL url = clazz.getResource( path );

		return new ImageIcon( url );
	}

}
