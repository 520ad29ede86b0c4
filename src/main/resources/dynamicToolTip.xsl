<?xml version="1.0" encoding="UTF-8"?>
<!--
  The tool tip a ToolTipBuilder renders: its note as HTML. An option shows its text only while a
  visible element of the same name stands in the note (setVisible adds and removes those).
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" omit-xml-declaration="yes"/>

  <xsl:template match="/">
    <html><xsl:apply-templates select="*/node()"/></html>
  </xsl:template>

  <xsl:template match="option">
    <xsl:if test="/*/visible[@name = current()/@name]">
      <xsl:apply-templates/>
    </xsl:if>
  </xsl:template>

  <xsl:template match="visible"/>

  <xsl:template match="*">
    <xsl:copy>
      <xsl:copy-of select="@*"/>
      <xsl:apply-templates/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
