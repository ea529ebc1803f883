/*
 * Loads 26x26 Swing icons as classpath resources through one lazily created shared instance, and
 * logs when the fixed-folder lookup finds nothing.
 */
package cl.cgs.rmes.resources.iconLoader;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

public class IconManager26x26
		implements IIconManager {

	static transient Logger logger = Logger.getLogger( IconManager26x26.class.getName() );
	private static transient IconManager26x26 instance;

	public static IconManager26x26 getInstance() {
		if ( instance == null ) {
			instance = new IconManager26x26();
		}
		return instance;
	}

	/**
	 * Constructor utilitario.
	 * 
	 */
	private IconManager26x26() {

	}

	@Override
	public Icon getIcon( String image ) {
		// The leading slash starts the lookup at the classpath root, so "save.png" resolves to
		// "/icons/26x26/save.png".
		URL url = getClass().getResource( "/icons/26x26/" + image );
		// getResource returns null when nothing matches; the miss is only logged, and the null URL
		// still reaches ImageIcon.
		if ( url == null ) {
			logger.info( "url es NULL" );
		}
		return new ImageIcon( url );
	}

	@Override
	public Icon getIcon( String patToImage, String name, Class clazz ) {
		String path = patToImage + "/26x26/" + name;
		URL url = clazz.getResource( path );
		return new ImageIcon( url );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.resources.iconLoader.IIconManager#getIconSuite(java.lang.String, java.lang.String,
	 * java.lang.Class)
	 */
	@Override
	public Icon getIconSuite( String pathToIcon, String image, Class clazz ) {
		// Suite icons use one folder for every size, so this builds the same path as the 16x16
		// manager for the same arguments.
		String path = pathToIcon + "/suite/" + image;
		URL url = clazz.getResource( path );

		return new ImageIcon( url );
	}
}
