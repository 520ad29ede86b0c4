/*
 * A plain text document whose inserts and replacements pass through an AddressFilter.
 */
package unnamed;

import javax.swing.text.PlainDocument;

final class FilteredDocument extends PlainDocument
{
    public FilteredDocument(IpAddressField ipAddressField)
    {
        setDocumentFilter(new AddressFilter());
    }
}
