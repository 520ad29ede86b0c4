package wmt.common.components;

/**
 * A table of channels labelling each channel by its index (ChannelNameFormatter).
 */
interface ChannelTablePanel
{
    String getChannelLabel(int index, boolean full, boolean isActual);
}
