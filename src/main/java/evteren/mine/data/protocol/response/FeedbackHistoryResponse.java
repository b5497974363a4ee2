package evteren.mine.data.protocol.response;

import java.util.List;

/**
 * Reply of the feedback list: one item per feedback sent, newest first as the server orders them.
 */
public class FeedbackHistoryResponse {
    private int code;
    private String message;
    private List<FeedbackItem> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FeedbackItem> getData() {
        return data;
    }

    public static class FeedbackItem {
        private String feedbackContent;
        /** Picture addresses separated by commas; "" when there are none. */
        private String image = "";
        private String replayContent;
        /** Seconds since the epoch. */
        private long feedbackTime;
        /** 0 advice, 1 fault. */
        private int feedbackType;

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getImage() {
            return image;
        }

        public String getReplayContent() {
            return replayContent;
        }

        public long getFeedbackTime() {
            return feedbackTime;
        }

        public int getFeedbackType() {
            return feedbackType;
        }
    }
}
