/*
 * Defines a license tied to users, MAC addresses, a validity period, an optional NTP time source
 * and an opening counter, and moves it to and from a "staticLicense" DOM element. The static parse
 * builds an instance from child elements, check validates it against the running machine, and
 * toXml writes the fields back followed by a stamp and the u/p elements. check runs its sub-checks
 * in a fixed order and stops at the first InvalidLicenseException. createStampFromProperties joins
 * the same fields into one underscore-separated string, so the set and order of fields there
 * matter whenever the stamp is computed.
 */
package com.garvonix.licensegenerator.xmllicense;

import com.garvonix.licensegenerator.LicenseDateFormat;
import com.garvonix.licensegenerator.exception.InvalidLicenseCause;
import com.garvonix.licensegenerator.exception.InvalidLicenseException;
import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.mac.core.LocalMacsExtractor;
import com.garvonix.licensegenerator.mac.core.LocalMacsExtractorException;
import com.garvonix.licensegenerator.mac.core.MACAddress;
import com.garvonix.licensegenerator.mac.core.MACAddressFormatter;
import com.garvonix.licensegenerator.ntp.AsynchSntpClient;
import com.garvonix.licensegenerator.pid.PIDExtractor;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLStaticLicense extends XMLLicense
{
	/**
	 * Set to the formatted time at construction, so a license parsed from XML without a usable
	 * created element keeps the time it was parsed.
	 */
	private String	      created	    = LicenseDateFormat.getInstance()
	                                      .format(new Date());
	private String	      expiration    = "";
	/**
	 * Null means no user list was set; getUsersAsString then reports "*".
	 */
	private String[]      users	    = null;
	private List<String>  macList	    = new LinkedList<String>();
	private String	      ntpServer	    = "";
	private boolean	      ntpRequiered  = false;
	/**
	 * A negative value turns off the opening limit in checkCounter; the default -1 means
	 * unlimited.
	 */
	private int	      initCounter   = -1;

	public String getCreated()
	{
		return created;
	}

	public void setCreated(String created)
	{
		this.created = created;
	}

	public String getExpiration()
	{
		return expiration;
	}

	public void setExpiration(String expiration)
	{
		this.expiration = expiration;
	}

	public String[] getUsers()
	{
		return users;
	}

	public void setUsers(String[] users)
	{
		this.users = users;
	}

	/**
	 * Joins users with single spaces, e.g. {"u1","u2"} gives "u1 u2"; a null array gives "*" and
	 * an empty array gives "".
	 */
	public String getUsersAsString()
	{
		if (this.users == null) return "*";

		StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < users.length; i++)
		{
			if (i > 0) buffer.append(" ");

			buffer.append(users[i]);
		}
		return buffer.toString();
	}

	/**
	 * Runs of spaces count as one separator, so "u1  u2" gives two users; an empty or all-space
	 * string gives an empty array, which makes checkUser fail for every user.
	 */
	public void setUsersAsString(String users)
	{
		String seps = " ";
		StringTokenizer stk = new StringTokenizer(users, seps);

		this.users = new String[stk.countTokens()];

		int i = 0;

		while (stk.hasMoreTokens())
		{
			this.users[i++] = stk.nextToken();
		}
	}

	public List<String> getMacList()
	{
		return macList;
	}

	public void setMacList(List<String> macList)
	{
		this.macList = macList;
	}

	public String getMacListAsString()
	{
		return XMLLicenseUtilities.macsToString(macList);
	}

	/**
	 * Appends tokens to the current list instead of replacing it, so calling this twice keeps both
	 * sets of addresses.
	 */
	public void setMacListAsString(String macAddresses)
	{
		String stringToken = "";
		String seps = " ";
		StringTokenizer stk = new StringTokenizer(macAddresses, seps);

		while (stk.hasMoreTokens())
		{
			stringToken = stk.nextToken();
			macList.add(stringToken);
		}
	}

	/**
	 * Used by parse for each macAddress element, so entries accumulate in document order.
	 */
	private void addMacAddress(String macAddress)
	{
		macList.add(macAddress);
	}

	public String getNtpServer()
	{
		return ntpServer;
	}

	public void setNtpServer(String ntpServer)
	{
		this.ntpServer = ntpServer;
	}

	public boolean isNtpRequiered()
	{
		return ntpRequiered;
	}

	public void setNtpRequiered(boolean ntpRequiered)
	{
		this.ntpRequiered = ntpRequiered;
	}

	public int getInitCounter()
	{
		return initCounter;
	}

	public void setInitCounter(int initCounter)
	{
		this.initCounter = initCounter;
	}

	private Date getNTPDate() throws IOException
	{
		Date date = AsynchSntpClient.getNTPDate(ntpServer);

		return date;
	}

	private void addMacAdresses(Element node, Document doc)
	{
		// setMacList can store null, so toXml then writes an empty macAddresses element.
		if (macList == null) return;

		for (int i = 0; i < macList.size(); i++)
		{
			Element macNode = doc.createElement("macAddress");
			Text macText = doc.createTextNode(macList.get(i));
			macNode.appendChild(macText);
			node.appendChild(macNode);
		}
	}

	@Override
	public void check(String product, String version, String flavor, String serial, int actualCounter) throws InvalidLicenseException
	{
		// Each check throws on failure, so the cause reported is that of the first failing check
		// in this order; checkPeriod, which may contact an NTP server, runs after the user and MAC
		// checks.
		checkStamp();
		checkCommons(product, version, flavor, serial);
		checkUser();
		checkIdentifiers();
		checkPeriod();
		checkCounter(actualCounter);
	}

	/**
	 * Passes if any entry is "*" or equals the user.name system property ignoring case, e.g.
	 * entries {"U1"} match a local user "u1".
	 */
	private void checkUser() throws InvalidLicenseException
	{
		boolean matchingUser = false;

		String localUser = System.getProperty("user.name");

		for (int i = 0; i < users.length; i++)
		{
			if (users[i].equals("*")) // Todos
			{
				matchingUser = true;
				break;
			} else
			{
				matchingUser = localUser.equalsIgnoreCase(users[i]);
				System.out.println(localUser + " vs " + users[i] + ": "
				    + matchingUser);
			}
			// Stops at the first matching entry so a later non-matching entry cannot reset
			// matchingUser to false.
			if (matchingUser) break;
		}

		if (!matchingUser)
		{
			String users = getUsersAsString();

			throw new InvalidLicenseException(
			    "Usuario no registrado en la licencia", localUser, "[" + users
			        + "]", InvalidLicenseCause.USER);
		}
	}

	/**
	 * Compares every local MAC with every license entry until one pair matches; a "*" entry
	 * matches as soon as at least one local MAC exists, while an empty local list means no
	 * comparisons and always fails.
	 */
	private void checkIdentifiers() throws InvalidLicenseException
	{
		List<MACAddress> localMacs = getLocalMACs();
		boolean matching = false;

		int n = localMacs.size();
		int m = macList.size();

		for (int i = 0; i < n && !matching; i++)
		{
			MACAddress localMac = localMacs.get(i);

			for (int j = 0; j < m && !matching; j++)
			{
				String macInLicese = macList.get(j);

				if (macInLicese.equals("*"))
				{
					matching = true; // Todos
				} else
				{
					try
					{
						MACAddress macAddress = MACAddressFormatter.getInstance()
						    .parse(macInLicese);
						// Comparison is between parsed MACAddress objects, so the license text
						// only has to parse to the same address as a local MAC.
						matching = localMac.equals(macAddress);
					} catch (ParseException ex)
					{
						// An unparseable entry is reported and skipped; the remaining entries are
						// still tried.
						System.out
						    .println("AVISO: MAC en licencia no pudo ser parseada: "
						        + macInLicese);
					}
				}
			}
		}

		if (!matching)
		{
			String localMacsStr = XMLLicenseUtilities.macsToString(macList);
			String macsInLicenseStr = getMacListAsString();

			throw new InvalidLicenseException(
			    "MACs no registradas en la licencia", "[" + localMacsStr + "]",
			    "[" + macsInLicenseStr + "]", InvalidLicenseCause.MAC_NOT_FOUND_IN_LICENCE);
		}
	}

	/**
	 * Turns the extractor's failure into an InvalidLicenseException with cause USER_WITHOUT_MAC so
	 * check reports it like other license failures.
	 */
	private List<MACAddress> getLocalMACs() throws InvalidLicenseException
	{
		try
		{
			return LocalMacsExtractor.getLocalMacs();
		} catch (LocalMacsExtractorException ex)
		{
			throw new InvalidLicenseException("La MAC del PC no pudo ser encontrada", "", "",
			    InvalidLicenseCause.USER_WITHOUT_MAC);
		}
	}

	private String getLocalPID() throws InvalidLicenseException
	{
		String localPid = PIDExtractor.getCurrentUserPID();

		if (localPid == null) throw new InvalidLicenseException("El PID no pudo ser encontrado",
		    "", "", InvalidLicenseCause.USER_WITHOUT_PID);

		return localPid;
	}

	/**
	 * An expiration of "*" skips the whole period check, including the time lookup; otherwise
	 * created must parse and come no later than today, and expiration must parse and not be
	 * earlier than today.
	 */
	private void checkPeriod() throws InvalidLicenseException
	{
		if (!expiration.equals("*")) // Only if license can expire
		{
			Date today = getCurrentDate();
			Date createdDate = null;

			try
			{
				createdDate = LicenseDateFormat.getInstance().parse(created);
			} catch (ParseException e)
			{
				throw new InvalidLicenseException("No es posible parsear la fecha de creacion de la licencia","", created,InvalidLicenseCause.CREATED_DATE_BAD_FORMAT);
			}
			
			// This rejects a clock set back before the license was created.
			if (today.before(createdDate))
			{
				throw new InvalidLicenseException("La fecha actual esta antes que la fecha de creacion de la licencia",today.toString(),createdDate.toString(),InvalidLicenseCause.TODAY_BEFORE_CREATED);
			}
			
			Date expDate = null;
			try
			{
				expDate = LicenseDateFormat.getInstance().parse(expiration);
			} catch (ParseException e)
			{
				throw new InvalidLicenseException("No es posible parsear la fecha de expiracion de la licencia","", expiration,InvalidLicenseCause.EXPIRATION_DATE_BAD_FORMAT);
			}
			// Date.after is strict, so a current time exactly equal to the expiration instant
			// still passes.
			if (today.after(expDate))
			{
				throw new InvalidLicenseException("Periodo de la licencia expirado",today.toString(),expDate.toString(),InvalidLicenseCause.TODAY_AFTER_EXPIRATION_DATE);
			}
		}
	}
	
	/**
	 * With initCounter 5, an actualCounter of 5 passes and 6 throws; any negative initCounter
	 * disables the check.
	 */
	private void checkCounter(int actualCounter) throws InvalidLicenseException
	{  
		if (this.initCounter >= 0 && actualCounter > this.initCounter)
		{
			throw new InvalidLicenseException("Numero de aperturas superado",Integer.toString(actualCounter), Integer.toString(this.initCounter),InvalidLicenseCause.COUNTER);
		}
	
	}

	private Date getCurrentDate() throws InvalidLicenseException
	{
		Date currentTime = null;

		// A null, empty or literal "null" server name means no NTP lookup and the local clock is
		// used.
		if (ntpServer != null && !ntpServer.equals("")
		    && !ntpServer.equals("null"))
		{
			System.out.println("El NTP es : " + ntpServer);
			try
			{
				currentTime = getNTPDate();
				System.out.println("Using time from NTP server");
			} catch (IOException e)
			{
				currentTime = null;
				
				// Any IOException from the NTP query throws here whether or not ntpRequiered is
				// set, so the local-clock fallback below is reached only when no server is
				// configured or the query returns null.
				throw new InvalidLicenseException("NTP no responde",this.ntpServer, "",InvalidLicenseCause.NTP_NON_RESPONSE);
			}

			// Covers the query returning null without an exception: with ntpRequiered this is an
			// error, otherwise execution continues to the local clock.
			if (ntpRequiered && currentTime == null)
			{
				throw new InvalidLicenseException("Servidor NTP invalido",ntpServer, "",InvalidLicenseCause.NTP_INVALID);
			}
		}

		if (currentTime == null)
		{
			currentTime = new Date(System.currentTimeMillis());
			System.out
			    .println("Using time from local clock: " + currentTime.toString());
		}

		return currentTime;
	}

	@Override
	public String createStampFromProperties()
	{
		// Booleans and the counter appear in their Java string forms, e.g. "false" and "-1", and a
		// null user array contributes "*".
		return getUid() + "_" + getProduct() + "_" + getVersion() + "_"
		    + getFlavor() + "_" + getSerial() + "_" + getExpiration() + "_"
		    + getUsersAsString() + "_"
		    +

		    getMacListAsString() + "_" + getNtpServer() + "_"
		    + isNtpRequiered() + "_" + getCreated() + "_" + getInitCounter();
	}

	@Override
	public Element toXml(Document doc, File homeDir) throws LicenseException
	{

		// Children are written in a fixed order, and parse matches each by name, so order is not
		// needed to read them back.
		Element node = doc.createElement("staticLicense");

		// ///////////////////////////
		// uid
		// ///////////////////////////
		Element uidNode = doc.createElement("uid");
		Text uidText = doc.createTextNode(getUid());
		uidNode.appendChild(uidText);
		node.appendChild(uidNode);

		// ///////////////////////////
		// product
		// ///////////////////////////
		Element productNode = doc.createElement("product");
		Text productText = doc.createTextNode(getProduct());
		productNode.appendChild(productText);
		node.appendChild(productNode);

		// ///////////////////////////
		// version
		// ///////////////////////////
		Element versionNode = doc.createElement("version");
		Text versionText = doc.createTextNode(getVersion());
		versionNode.appendChild(versionText);
		node.appendChild(versionNode);

		// ///////////////////////////
		// flavor
		// ///////////////////////////
		Element flavorNode = doc.createElement("flavor");
		Text flavorText = doc.createTextNode(getFlavor());
		flavorNode.appendChild(flavorText);
		node.appendChild(flavorNode);

		// ///////////////////////////
		// serial
		// ///////////////////////////
		Element serialNode = doc.createElement("serial");
		Text serialText = doc.createTextNode(getSerial());
		serialNode.appendChild(serialText);
		node.appendChild(serialNode);

		// ///////////////////////////
		// created date
		// ///////////////////////////
		Element createdNode = doc.createElement("created");
		Text createdText = doc.createTextNode(getCreated());
		createdNode.appendChild(createdText);
		node.appendChild(createdNode);

		// ///////////////////////////
		// expiration date
		// ///////////////////////////
		Element expirationNode = doc.createElement("expiration");
		Text expirationText = doc.createTextNode(getExpiration());
		expirationNode.appendChild(expirationText);
		node.appendChild(expirationNode);

		// ///////////////////////////
		// mac address list
		// ///////////////////////////
		Element macAddressesNode = doc.createElement("macAddresses");

		// Each MAC becomes its own macAddress child, unlike users, which are stored as one
		// space-separated text node.
		addMacAdresses(macAddressesNode, doc);

		node.appendChild(macAddressesNode);

		// ///////////////////////////
		// users list
		// ///////////////////////////
		Element usersNode = doc.createElement("users");
		// A null user list is written as "*", so after parsing it becomes the one-entry list
		// {"*"}, which checkUser treats as matching anyone.
		Text usersText = doc.createTextNode(getUsersAsString());
		usersNode.appendChild(usersText);
		node.appendChild(usersNode);

		// ///////////////////////////
		// ntp server name
		// ///////////////////////////
		Element ntpServerNode = doc.createElement("ntpServer");
		Text ntpServerText = doc.createTextNode(getNtpServer());
		ntpServerNode.appendChild(ntpServerText);
		node.appendChild(ntpServerNode);

		// ///////////////////////////
		// ntp requiered
		// ///////////////////////////
		Element ntpRequieredNode = doc.createElement("ntpRequiered");
		Text ntpRequieredText = doc.createTextNode(Boolean
		    .toString(isNtpRequiered()));
		ntpRequieredNode.appendChild(ntpRequieredText);
		node.appendChild(ntpRequieredNode);

		// ///////////////////////////
		// initial counter
		// ///////////////////////////
		Element initCounterNode = doc.createElement("initCounter");
		Text initCounterText = doc.createTextNode(Integer
		    .toString(getInitCounter()));
		initCounterNode.appendChild(initCounterText);
		node.appendChild(initCounterNode);

		// ///////////////////////////
		// encrypted stamp
		// ///////////////////////////
		node.appendChild(createStamp(doc, homeDir));

		// ///////////////////////////
		// real user/pass
		// ///////////////////////////
		node.appendChild(create(doc, getUser(), "u"));
		node.appendChild(create(doc, getPass(), "p"));

		return node;
	}

	/**
	 * Only the element name is tested; the children are not validated here.
	 */
	public static boolean canParse(Element e)
	{
		boolean correctName = e.getNodeName().equals("staticLicense");

		return correctName;
	}

	/**
	 * Fields whose element is missing or has no child node keep their defaults, e.g. initCounter
	 * stays -1, users stays null and created stays the parse time.
	 */
	public static XMLLicense parse(Element e)
	{

		XMLStaticLicense lic = new XMLStaticLicense();
		NodeList values = e.getChildNodes();

		for (int i = 0; i < values.getLength(); i++)
		{
			Node n = values.item(i);

			// Text nodes such as whitespace between elements are skipped.
			if (n instanceof Element)
			{
				Element child = (Element) n;
				String nodeName = child.getNodeName();
				// Only the first child node is read, so each value is expected as a single text
				// node.
				Node firstChild = child.getFirstChild();

				// So we don't throw a NPE.
				if (firstChild == null)
				{
					continue;
				}

				if (nodeName.equals("stamp"))
				{
					String stamp = firstChild.getNodeValue();
					lic.setEncryptedStamp(stamp);
				}

				else if (nodeName.equals("u"))
				{
					String user = firstChild.getNodeValue();
					lic.setRealUser(user);
				} else if (nodeName.equals("p"))
				{
					String pass = firstChild.getNodeValue();
					lic.setRealPass(pass);
				} else if (nodeName.equals("uid"))
				{
					String uid = firstChild.getNodeValue();
					lic.setUid(uid);
				} else if (nodeName.equals("product"))
				{
					String product = firstChild.getNodeValue();
					lic.setProduct(product);
				} else if (nodeName.equals("version"))
				{
					String version = firstChild.getNodeValue();
					lic.setVersion(version);
				} else if (nodeName.equals("serial"))
				{
					String serial = firstChild.getNodeValue();
					lic.setSerial(serial);
				} else if (nodeName.equals("flavor"))
				{
					String flavor = firstChild.getNodeValue();
					lic.setFlavor(flavor);
				} else if (nodeName.equals("created"))
				{
					String created = firstChild.getNodeValue();
					lic.setCreated(created);
				} else if (nodeName.equals("expiration"))
				{
					String expiration = firstChild.getNodeValue();
					lic.setExpiration(expiration);
				} else if (nodeName.equals("users"))
				{
					String users = firstChild.getNodeValue();
					// Passes through setUsersAsString, so the stored text is split on spaces back
					// into the array.
					lic.setUsersAsString(users);
				} else if (nodeName.equals("ntpServer"))
				{
					String ntpServer = firstChild.getNodeValue();
					lic.setNtpServer(ntpServer);
				} else if (nodeName.equals("ntpRequiered"))
				{
					String ntpRequiered = firstChild.getNodeValue();
					// Boolean.parseBoolean yields true only for "true" ignoring case; any other
					// text gives false.
					lic.setNtpRequiered(Boolean.parseBoolean(ntpRequiered));
				} else if (nodeName.equals("initCounter"))
				{
					String initCounterStr = firstChild.getNodeValue();
					// Integer.parseInt throws an unchecked NumberFormatException on non-numeric
					// text, which escapes this method.
					lic.setInitCounter(Integer.parseInt(initCounterStr));
				} else if (nodeName.equals("macAddresses"))
				{
					// Reads the nested macAddress elements, skipping empty ones and any element
					// with another name.
					NodeList values2 = n.getChildNodes();
					for (int j = 0; j < values2.getLength(); j++)
					{
						Node m = values2.item(j);
						if (m instanceof Element)
						{
							Element child2 = (Element) m;
							String nodeName2 = child2.getNodeName();
							Node firstChild2 = child2.getFirstChild();
							// So we don't throw a NPE.
							if (firstChild2 == null)
							{
								continue;
							}
							if (nodeName2.equals("macAddress"))
							{
								String macAddress = firstChild2.getNodeValue();
								lic.addMacAddress(macAddress);
							}
						}
					}
				}
			}
		}

		return lic;
	}
}
