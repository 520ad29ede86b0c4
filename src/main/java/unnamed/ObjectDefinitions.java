/*
 * Loads object definitions once into a singleton and answers lookups by name, id, group,
 * capability and event type. The constructor parses a downloaded definition file, or the bundled
 * default resource if the download fails, through a registry sink built on this instance. If no
 * groups were loaded, it parses the bundled default again with the other parser mode. It then
 * numbers the objects so that each one comes after its dependencies. Lookups of unknown names or
 * capabilities return placeholder objects instead of null. Static helpers turn a ColumnInfo's type
 * code into a protocol value holder and read its value back.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.FileDownloader;
import wmt.common.framework.ObjectDefinitionsManager;

public final class ObjectDefinitions{

	/**
	 * Created eagerly in the static initializer when the class is first loaded, so all parsing
	 * happens at that point.
	 */
	private static final ObjectDefinitions INSTANCE;
	
	static {
		
		INSTANCE = new ObjectDefinitions();
	}
	
	/**
	 * Keyed by object name; the values are ColumnInfo.
	 */
	final Map objectsByName = new HashMap();
	/**
	 * Keyed by Integer id; assignIndices and getMaxId read its keys.
	 */
	final Map objectsById = new HashMap();
	final Map capabilities = new HashMap();
	/**
	 * Maps a group name to a Map from board or object key to a Collection, as read by
	 * getObjectsFor and getGroupObjects. If this map is empty after the first parse, the default
	 * parse runs.
	 */
	final Map objectsByGroup = new HashMap();
	final Map eventObjects = new HashMap();
	String version;

	/**
	 * Names for which getObject builds a placeholder without printing the missing-object message.
	 */
	private static HashSet knownMissingNames = new HashSet();
	
	static {
		knownMissingNames.add("TRIB_CONFIG_NSM_SYNC_CLOCK_SOURCE");
		knownMissingNames.add("TRIB_CONFIG_NSM_PRBS_PATTERN");
		knownMissingNames.add("TRIB_CONFIG_NSM_SYNC_CLOCK_STATUS");
	}

	public static ObjectDefinitions getInstance()
	{
		return INSTANCE;
	}

	private ObjectDefinitions()
	{
		InputStream definitionStream;
		definitionStream = null;
		try
		{
			definitionStream = openDefinitions();
			DefinitionParser parser, defaultParser;
			ConfigListener sink;
			sink = new DefinitionRegistry(this);
			parser= new DefinitionParser(false);
			
			// The sink wraps this instance, and the group check below reads objectsByGroup after
			// this parse.
			parser.parse(definitionStream,sink);	
			
			sink.addColumn(TerminalConnection.logSetting);
			
			// Fallback parse into the same sink. Its stream has its own finally, so it is closed
			// even if parsing throws.
			if (objectsByGroup.isEmpty())
			{
				defaultParser= new DefinitionParser( true);
				InputStream defaultStream = defaultDefinitions();
				try
				{
					defaultParser.parse( defaultStream,sink);
				}
				finally
				{
					close(defaultStream);
				}
			}
			
			// Runs after all parsing, because indices depend on every object and its named
			// dependencies being present.
			assignIndices();
		}
		finally
		{
			close(definitionStream);
		}
	}

	/**
	 * Accepts null, which defaultDefinitions returns when the resource is absent, and only prints
	 * a failed close.
	 */
	private static void close(InputStream stream)
	{
		if (stream != null)
			try
			{
				stream.close();
			}
			catch (IOException exception)
			{
				exception.printStackTrace();
			}
	}
	
 
	/**
	 * Any exception from the download or the open, not only an I/O failure, switches to the
	 * bundled resource.
	 */
	private InputStream openDefinitions()
	{
		InputStream definitionStream;
		try
		{
			File definitionFile =  ObjectDefinitionsManager.getInstance().downloadDefinitionFile( new FileDownloader()) ;
			System.out.println((new StringBuffer())
					.append("Object Definitions: Using object definitions from '")
					.append(definitionFile.getName()).append("'.").toString());
			definitionStream = new FileInputStream(definitionFile);
		}catch(Exception e)
		{
			System.out.println("Object Definitions: Using default object definitions.");
			definitionStream = defaultDefinitions();
		}
		return definitionStream;
	}

	/**
	 * Walks ids in the order set by ReverseIntegerComparator2. One running counter and one visited
	 * set are threaded through every assignIndex call, so indices are unique and count up from 0.
	 */
	private void assignIndices()
	{
		HashSet tempSet = new HashSet();
		int idx = 0;
		TreeSet sortedIds = new TreeSet(new ReverseIntegerComparator2(this));
		sortedIds.addAll(objectsById.keySet());
		for (Iterator iterator = sortedIds.iterator(); iterator.hasNext();)
		{
			Integer id = (Integer)iterator.next();
			idx = assignIndex((ColumnInfo)objectsById.get(id), tempSet, idx);
		}

	}

	/**
	 * Largest id by natural Integer order; TreeSet.last throws NoSuchElementException when no ids
	 * were loaded.
	 */
	public final int getMaxId()
	{
		return ((Integer)(new TreeSet(objectsById.keySet())).last()).intValue();
	}

	/**
	 * Post-order numbering: named dependencies found in objectsByName are numbered first, then
	 * info gets the next value. For A depending on B, starting at 0, B gets 0, A gets 1, and 2 is
	 * returned. An object already in tempSet, reached through a cycle or a second dependant, is
	 * skipped and leaves the counter unchanged. Item names with no ColumnInfo are ignored.
	 */
	private int assignIndex(final ColumnInfo info, final Set tempSet, final int startIndex)
	{
		int idx = startIndex;
		if (tempSet.contains(info))
		{
			System.out.println((new StringBuffer()).append("Waring circular dependancy ").append(info).toString());
			return idx;
		}
		tempSet.add(info);
		for (Iterator iterator = info.getItems().iterator(); iterator.hasNext();)
		{
			String txt = (String)iterator.next();
			ColumnInfo dependInfo = (ColumnInfo)objectsByName.get(txt);
			if (dependInfo != null)
				idx = assignIndex(dependInfo, tempSet, idx);
		}

		info.setIndex(idx++);
		return idx;
	}

	private InputStream defaultDefinitions()
	{
		return getClass().getClassLoader().getResourceAsStream("objects-00.00.00.xml");
	}

	/**
	 * Falls back to ConfigDefinitions, then to a freshly built ColumnInfo. The fallback is never
	 * stored, so each call for a missing name builds a new one.
	 */
	public final ColumnInfo getObject(final String name)
	{
		ColumnInfo info;
		info = (ColumnInfo)objectsByName.get(name);
		if (info == null)
		{
			info = ConfigDefinitions.getDefinition(name);
			if (info == null)
			{
				
				if (!knownMissingNames.contains(name))
				{
					System.err.println((new StringBuffer()).append(name).append(" is not objects.xml the radio may not have the correct version loaded on it.").toString());
				}
				info= new ColumnInfo(name,true,(byte)2,0,new Object[]{new Integer(0)},false);
			}
		}
		return info;
	}

	
	public final ColumnInfo getObjectFor(final EnumCodec converter, final String name)
	{
		ColumnInfo info;
		info= getObject(name);
		// Changes the returned ColumnInfo in place. For names held in objectsByName that is the
		// shared instance, so every other holder sees the new data type.
		info.setDataType(converter);
		return info;
	}

	
	public final StatusCode getCapability(final String name)
	{
		StatusCode capability;
		capability = (StatusCode)capabilities.get(name);
		if (capability == null)
		{
			System.err.println((new StringBuffer()).append("Using fake capability for ").append(name).append(".").toString());
			// A new StatusCode(0) is built on each miss and never cached in capabilities.
			capability = new StatusCode(0);
		}
		return capability;
	}

	public final Collection getObjectsFor(final  GroupKind panelType, final ComponentType moduleType)
	{
		Collection objects=null;
		// IDU panels read the IDU group and every other panel reads the INU group.
		Map idxObjects = (Map)objectsByGroup.get(panelType.isIdu() ? "IDU" : "INU");
		if (idxObjects != null)
		{
			// A controller card on an IDU panel and a protection card on any other panel map to
			// fixed keys. Other modules use their label with spaces replaced by underscores, so a
			// label such as Foo Card becomes Foo_Card. FAN_CARD_2U reuses the FAN_CARD label
			// instead.
			if (panelType.isIdu() && moduleType == ComponentType.NODE_CONTROLLER_CARD)
				objects = (Collection)idxObjects.get("CONTROLLER");
			else
			    if (!panelType.isIdu() && moduleType == ComponentType.NODE_PROTECTION_CARD)
			        objects = (Collection)idxObjects.get("NODE_CONTROLLER_CARD");
			    else
			    {
			        String boardName;
					if (moduleType == ComponentType.FAN_CARD_2U)
					    boardName = ComponentType.FAN_CARD.getFullLabel();
					else
					    boardName = moduleType.getFullLabel().replace(' ', '_');
					objects = (Collection)idxObjects.get(boardName);
					if (objects == null)
						objects = new ArrayList();
				}
			// Every miss ends in a new empty ArrayList, so callers never get null here, unlike
			// getGroupObjects.
			if (objects == null)
				objects = new ArrayList();
		} else
		{
			objects = new ArrayList();
		}
		return objects;
	}

	public final Collection getGroupObjects(final String groupName, final String objectKey)
	{
		Map map;
		Collection idx;
		map = (Map)objectsByGroup.get(groupName);
		if (map != null)
			idx = (Collection)map.get(objectKey);
		else
			idx = null;
		return idx;
	}

	public final String getVersion()
	{
		return version;
	}

	public final Collection getAllObjects()
	{
		// Returns the HashMap's values view, which reflects the map and is not a copy.
		return objectsByName.values();
	}

	public static ProtocolObject createObjectType(ObjectSpec spec)
	{
		return ObjectDefinitions.createObjectType(spec.getDefinition(), spec.getVersion(), spec.getEntityKey());
	}

	/**
	 * Chooses the value holder class from the type code: codes 65, 66 and 70 share NumericValue,
	 * and 4 and 69 share Packet. Any other code throws RuntimeException naming the code and the
	 * object.
	 */
	public static ProtocolObject createObjectType(ColumnInfo info, VersionNumber version,
		DatabaseContext entityKey)
	{
		ProtocolObject valueType;
		switch (info.getType())
		{
		case 68: // 'D'
			valueType = new BooleanValueWriter(entityKey, info, version);
			break;
		case 36: // '$'
			valueType = new CommanderValueWriter(entityKey, info, version);
			break;
		case 64: // '@'
			valueType = new OptionsWriter(entityKey, info, version);
			break;
		case 116: // 't'
			valueType = new ByteStringWriter(entityKey, info, version);
			break;
		case 20: // '\024'
			valueType = new StringAttribute(entityKey, info, version);
			break;
		case 2: // '\002'
			valueType = new IntegerValue(entityKey, info, version);
			break;
		case 65: // 'A'
		case 66: // 'B'
		case 70: // 'F'
			valueType = new NumericValue(entityKey, info, version);
			break;
		case 4: // '\004'
		case 69: // 'E'
			valueType = new Packet(entityKey, info, version);
			break;
		default:
			throw new RuntimeException((new StringBuffer()).append("Unknown object type ").append(info.getType())
				.append(" for ").append(info.getName()).toString());
		}
		return valueType;
	}

	/**
	 * Each branch casts valueType to the class its code expects, so a holder of another class
	 * throws ClassCastException. Decoding failures fall back instead of throwing. A bad time
	 * becomes the epoch in the default time zone, a bad boolean becomes FALSE, and an unparsable
	 * context becomes DEFAULT_CONTEXT.
	 */
	public static Object readObjectValue(ProtocolObject valueType, ColumnInfo info)
	{
		switch (info.getType())
		{
		case 36: // '$'
			try
			{
				return CommanderCodec.decodeTime(((Packet)valueType).getBytes());
			}
			catch (Exception exception)
			{
				return new wmt.common.framework.ZonedDate(new Date(0L), TimeZone.getDefault());
			}

		case 4: // '\004'
			return new ByteArrayValue(((Packet)valueType).getBytes());

		case 20: // '\024'
			return ((StringAttribute)valueType).getValue();

		case 64: // '@'
			byte bits[] = ((Packet)valueType).getBytes();
			// An empty byte array means no options value and yields null without a decode call.
			if (bits.length == 0)
				return null;
			else
				return RemoteService.decode(bits);

		case 68: // 'D'
			try
			{
				return Boolean.valueOf(CommanderCodec.toBoolean(((IntegerValue)valueType).getValue()));
			}
			catch (Exception exception)
			{
				return Boolean.FALSE;
			}

		case 2: // '\002'
			return new DecimalValue(((IntegerValue)valueType).getValue());

		case 65: // 'A'
		case 66: // 'B'
		case 70: // 'F'
			return new DecimalValue(((NumericValue)valueType).getValue());

		case 116: // 't'
			// Builds the string with the platform default charset before parsing it as a context.
			String name = new String(((Packet)valueType).getBytes());
			try
			{
				return ComponentContext.parse(name);
			}
			catch (Exception exception)
			{
				return ComponentContext.DEFAULT_CONTEXT;
			}
		}
		// Reached by any type code that has no branch above.
		throw new UnsupportedOperationException((new StringBuffer()).append("Can't receive object def: ").append(
			info.getType()).toString());
	}

	public final EventDefinition getEventObject(final EventOID eventType)
	{
		// Returns null when no definition is registered for the event type.
		return (EventDefinition)eventObjects.get(eventType);
	}

	
}
