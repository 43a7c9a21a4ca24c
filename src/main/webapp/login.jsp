<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Log in</title></head>
<body>
<h1>Log in</h1>
<c:if test="${not empty loginBean.message}">
	<p>${loginBean.message}</p>
</c:if>
<form method="post" action="login">
	User id: <input type="text" name="user_id"/>
	<input type="submit" value="Log in"/>
</form>
</body>
</html>
