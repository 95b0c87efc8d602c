// Stand-in of the app's HTTP API, written for this project from the app's calls (ApiService and the vo
// classes), for tests and local runs: the in-memory state it works on, seeded from seed.json.
package apiserver

/** bound: 0 bound to schoolName, 1 or 3 not bound, 2 bind request pending (as UserFragment reads it). */
data class User(
    var id: Int = 0,
    var name: String = "",
    var loginName: String = "",
    var password: String = "",
    var email: String = "",
    var headImg: String = "",
    var bound: Int = 1,
    var schoolName: String = ""
)

data class School(var code: String = "", var name: String = "")

/** An article's attachment: a video when firstScreen (its cover) is set, else an image. */
data class Media(var id: Int = 0, var title: String = "", var linkAddress: String = "", var firstScreen: String = "")

/** A reply image; linkAddress is a path served back by the server (files). */
data class Image(var id: Int = 0, var title: String = "", var linkAddress: String = "")

/**
 * An article shared to one user. readState 1 unread, 0 read; replyState 0 a reply is required, 1 not;
 * replyCode 1 a required reply is still missing, 0 replied (or none needed).
 */
data class Article(
    var id: Int = 0,
    var userId: Int = 0,
    var contentId: Int = 0,
    var postType: Int = 2,
    var title: String = "",
    var content: String = "",
    var shareUser: Int = 0,
    var shareUserName: String = "",
    var createTime: String = "",
    var updateTime: String = "",
    var replyState: Int = 1,
    var replyRequirement: String = "",
    var readState: Int = 1,
    var replyCode: Int = 0,
    var replyContent: String = "",
    var replyImages: MutableList<Image> = mutableListOf(),
    var appendix: MutableList<Media> = mutableListOf()
)

/** One user's part in a cooperative task. readState 0 finished, 1 not; readCode 1 not yet seen, 0 seen. */
data class Member(
    var id: Int = 0,
    var userId: Int = 0,
    var readState: Int = 1,
    var readCode: Int = 1,
    var replyContent: String = "",
    var replyImages: MutableList<Image> = mutableListOf()
)

/**
 * type 1 cooperative (members, replyState 0 when a receipt is required), type 2 personal (owner userId,
 * status 1 unfinished, 2 finished). Times are "yyyy-MM-dd HH:mm:ss"; startTime may be blank.
 */
data class Task(
    var id: Int = 0,
    var type: Int = 1,
    var userId: Int = 0,
    var title: String = "",
    var content: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var createTime: String = "",
    var updateTime: String = "",
    var status: Int = 1,
    var shareUserName: String = "",
    var replyState: Int = 1,
    var replyRequirement: String = "",
    var members: MutableList<Member> = mutableListOf()
)

/** A system message to userId about an article (articleId, todoId -1) or a cooperative task (todoId). readState 1 unread. */
data class Message(
    var id: Int = 0,
    var userId: Int = 0,
    var createTime: String = "",
    var readState: Int = 1,
    var articleId: Int = 0,
    var todoId: Int = -1
)

data class Ad(
    var id: Int = 0,
    var code: String = "",
    var title: String = "",
    var linkAddress: String = "",
    var type: Int = 1,
    var createDatetime: String = ""
)

/** packagePath is the path (under the server's base URL) where the server serves the package. */
data class Version(
    var id: Int = 0,
    var platform: Int = 2,
    var versionNo: Int = 0,
    var versionCode: String = "",
    var versionFeatures: String = "",
    var forceUpdate: Int = 0,
    var useFlag: Int = 1,
    var packagePath: String = "",
    var createBy: String = "",
    var createTime: String = "",
    var updateBy: String = "",
    var updateTime: String = "",
    var publishTime: String = "",
    var remark: String = ""
)

class Seed(
    val schools: List<School> = listOf(),
    val users: List<User> = listOf(),
    val articles: List<Article> = listOf(),
    val tasks: List<Task> = listOf(),
    val messages: List<Message> = listOf(),
    val ads: List<Ad> = listOf(),
    val versions: List<Version> = listOf()
)
