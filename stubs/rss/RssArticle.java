/*
 * Stands in for the RSS library the app calls (no registry serves one with this API): one item of
 * an RSS 2.0 feed, with the fields the screens read.
 */
package rss;

import java.io.Serializable;

public final class RssArticle implements Serializable {
    public String title;
    public String link;
    /** The item's guid. */
    public String url;
    public String description;
    /** The url of the item's enclosure. */
    public String image;
}
