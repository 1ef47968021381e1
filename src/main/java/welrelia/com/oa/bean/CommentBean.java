package welrelia.com.oa.bean;

// Request body of api/EventReport/UserCommentAdd
public class CommentBean {

    private int CommentId;
    private int CommentatorId;
    private int CommentedId;
    private String Content;
    private int CompanyId;
    private int Type;

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public void setCommentatorId(int commentatorId) {
        CommentatorId = commentatorId;
    }

    public void setCommentedId(int commentedId) {
        CommentedId = commentedId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public void setType(int type) {
        Type = type;
    }
}
