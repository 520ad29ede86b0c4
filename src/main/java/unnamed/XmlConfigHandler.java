/*
 * A SAX handler that turns configuration XML into calls on a ConfigListener: version, columns,
 * enum display names, capabilities, dependencies and alarms. It keeps state between elements.
 * currentObject holds the last parsed column and serves both the id default and later depends
 * elements. currentEnum is set by an enum element and cleared when it closes. alarmUnit and
 * moduleName are latched by their elements and passed with each following alarm, so the order of
 * elements in the document matters.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import wmt.common.framework.EventOID;

final class XmlConfigHandler extends DefaultHandler {
  private final ConfigListener listener;
  private String alarmUnit;
  private ColumnInfo currentObject = null;
  private boolean skipRecords;
  private EnumCodec currentEnum;
  private String moduleName;

  /**
   * When skipRecords is true, object, value and capability elements are ignored, while enum,
   * depends, alarm_unit, module and alarm elements are still processed.
   */
  public XmlConfigHandler(ConfigListener listener, boolean skipRecords) {
    this.skipRecords = skipRecords;
    this.listener = listener;
  }

  public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
    super.startElement(uri, localName, qName, attributes);
    if (qName.equals("objects")) {
      // The version attribute of the root objects element goes to the listener.
      this.listener.setVersion(attributes.getValue("version"));
      return;
    }
    if (qName.equals("object")) {
      ConfigListener listener = this.listener;
      Attributes attrs = attributes;
      ConfigListener target = listener;
      XmlConfigHandler self = this;
      if (!this.skipRecords) {
        try {
          String idValue;
          int id;
          if ((idValue = attrs.getValue("id")) == null) {
            // An object without an id takes the previous object's id plus one, so 7 becomes 8.
            id = self.currentObject.getId() + 1;
          } else {
            id = Integer.parseInt(idValue);
          }
          String nameValue = attrs.getValue("name");
          String typeValue;
          // Any type that starts with ENUM_ is parsed as INTEGER.
          if ((typeValue = attrs.getValue("type")).startsWith("ENUM_")) {
            typeValue = "INTEGER";
          }
          Byte type = TypeParser.parseType(typeValue);
          int size = Integer.parseInt(attrs.getValue("size"));
          Boolean dimension = TypeParser.parseFlag(attrs.getValue("dimension"));
          ProtocolType protocol = ProtocolType.fromName(attrs.getValue("class"));
          // Only an access value of RO, in any case, makes the column read-only; a missing access
          // attribute leaves it writable.
          boolean writable = !"RO".equalsIgnoreCase(attrs.getValue("access"));
          // currentObject changes only after every attribute has parsed, so a malformed object
          // does not replace the previous one.
          self.currentObject = new ColumnInfo(id, nameValue, type.byteValue(), size, dimension.booleanValue(), protocol, writable);
          target.addColumn(self.currentObject);
          return;
        } catch (Exception ex) {
          // A malformed object is traced and skipped, and parsing goes on with the next element.
          DebugTrace.printTrace(ex);
        }
      }
      return;
    }
    if (qName.equals("enum")) {
      String enumName = attributes.getValue("name");
      EnumCodec codec;
      // An unknown enum leaves currentEnum null, so its value elements are ignored until the next
      // enum.
      if ((codec = EnumRegistry.lookup("ENUM_" + enumName)) == null) {
        System.err.println("Warning - can't find enumeration " + enumName);
      }
      currentEnum = codec;
      return;
    }
    if (qName.equals("value")) {
      Attributes attrs = attributes;
      XmlConfigHandler self = this;
      if (!this.skipRecords && self.currentEnum != null) {
        // Maps the integer encoding to its display text in the current enum.
        self.currentEnum.applyName(Integer.parseInt(attrs.getValue("encoding")), attrs.getValue("display"));
        return;
      }
    } else {
      if (qName.equals("capability")) {
        ConfigListener listener = this.listener;
        Attributes attrs = attributes;
        ConfigListener target = listener;
        if (!this.skipRecords) {
          try {
            int id = Integer.parseInt(attrs.getValue("id"));
            String name = attrs.getValue("name");
            target.addCapability(new StatusCode(id, name));
            return;
          } catch (Exception ex) {
            DebugTrace.printTrace(ex);
          }
        }
        return;
      }
      if (qName.equals("depends")) {
        Attributes attrs = attributes;
        XmlConfigHandler self = this;
        if (self.currentObject != null) {
          // A dependency goes to the most recently parsed object; before any object has been
          // parsed it is dropped.
          self.currentObject.getItems().add(attrs.getValue("name"));
        }
        return;
      }
      if (qName.equals("alarm_unit")) {
        // alarm_unit and module only latch a name, which every following alarm uses until the next
        // such element.
        this.alarmUnit = attributes.getValue("name");
        return;
      }
      if (qName.equals("module")) {
        this.moduleName = attributes.getValue("name");
        return;
      }
      if (qName.equals("alarm")) {
        ConfigListener listener = this.listener;
        Attributes attrs = attributes;
        ConfigListener target = listener;
        XmlConfigHandler self = this;
        try {
          int index = Integer.parseInt(attrs.getValue("index"));
          String name = attrs.getValue("name");
          String severity = attrs.getValue("severity");
          String oidValue = attrs.getValue("oid");
          EventOID oid = new EventOID(parseOid(oidValue));
          String hiddenValue;
          // Only a hidden value of true, in any case, hides the alarm, and the definition receives
          // the inverse flag.
          int hidden = (hiddenValue = attrs.getValue("hidden")) != null && "true".equalsIgnoreCase(hiddenValue) ? 1 : 0;
          target.addAlarm(self.alarmUnit, self.moduleName,
              new wmt.common.framework.EventDefinition(oid, name, index, hidden == 0,
                  wmt.common.framework.Severity.parse(severity), null));
          return;
        } catch (Exception ex) {
          // Any failure, such as a missing index or a non-numeric oid part, is traced and the
          // alarm is skipped.
          DebugTrace.printTrace(ex);
          return;
        }
      }
    }
  }

  public final void endElement(String uri, String localName, String qName) {
    if (qName.equals("enum")) {
      // Closing an enum ends value mapping for it.
      this.currentEnum = null;
    }
  }

  private static int[] parseOid(String oid) {
    // A fixed leading prefix is stripped before the remaining dot-separated numbers are parsed, so
    // the prefix followed by 5.1 and plain 5.1 both give {5, 1}.
    if (oid.startsWith("1.3.6.1.4.1.2509.")) {
      oid = oid.substring("1.3.6.1.4.1.2509.".length());
    }
    String[] parts;
    int[] ids = new int[(parts = oid.split("\\.")).length];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = Integer.parseInt(parts[i]);
    }
    return ids;
  }
}
