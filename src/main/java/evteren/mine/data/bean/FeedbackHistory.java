/*
 * Plain holder of one feedback history row for the history adapter, read and written through
 * getter and setter pairs.
 */
package evteren.mine.data.bean;

import java.util.List;

/**
 * One row of the feedback history.
 */
public class FeedbackHistory {
    private String title;
    private String time;
    private String content;
    /**
     * May be null. The adapter then shows no pictures, and it skips null or empty entries inside
     * the list.
     */
    private List<String> images;
    private String reply;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
