<?xml version="1.0" encoding="UTF-8"?>
<!-- Makes one SupportArea of CustomerSupport.xml an HTML page. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:template match="SupportArea">
    <html><body>
      <h3><xsl:value-of select="@name"/></h3>
      <xsl:for-each select="Text"><p><xsl:value-of select="."/></p></xsl:for-each>
      <xsl:if test="Item">
        <table>
          <xsl:for-each select="Item">
            <tr><td><b><xsl:value-of select="@label"/></b></td><td><xsl:value-of select="."/></td></tr>
          </xsl:for-each>
        </table>
      </xsl:if>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
