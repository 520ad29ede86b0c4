package unnamed;

/**
 * Listener interface for receiving user-activated selection events when
 * a binding becomes selected/unselected.
 */
public interface ChannelListener
{
    /**
     * Responds to selected channel change. 
     * 
     * @param channelIndex channel changed
     * @param selectedNow true if selected, false otherwise
     */
    void onChannelChanged(int channelIndex, boolean selectedNow);


    /**
     * Responds to user-initiated selection event.
     * 
     * @param toSelect channel triggered by user selection.
     */
    void onChannelSelected(int toSelect);
    
    /**
     * Get the total number of channels.
     * 
     * @return the channel count.
     */
    int getChannelCount();
}
